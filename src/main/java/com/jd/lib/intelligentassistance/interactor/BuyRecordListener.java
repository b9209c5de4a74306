/*
 * Handles the reply to a "getBuyRecord" request by copying its fields into the owning
 * BuyRecordInteractor's recordModel and then announcing completion. Request errors are only logged
 * in debug builds, so no event is posted when the request fails.
 */
package com.jd.lib.intelligentassistance.interactor;

import com.jd.framework.json.JDJSON;
import com.jd.lib.intelligentassistance.model.entity.ExchangeRecordEntity;
import com.jd.lib.intelligentassistance.model.event.MessageEvent;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

import java.util.List;

import org.json.JSONObject;

final class BuyRecordListener implements HttpGroup.OnCommonListener {
    final BuyRecordInteractor interactor;

    BuyRecordListener(BuyRecordInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
    }

    @Override
    public void onError(HttpError httpError) {
        if (Log.D) {
            Log.d("onError", "getXDMallInfo: " + httpError.getErrorCode());
        }
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        JSONObject jSONObject = httpResponse.getJSONObject();
        // The reply's errMsg, resCode and hasMore go into the model's desc, id and success slots;
        // optString yields an empty string and optBoolean false for absent keys.
        this.interactor.recordModel.setExchangeDesc(jSONObject.optString("errMsg"));
        this.interactor.recordModel.setExchangeId(jSONObject.optString("resCode"));
        this.interactor.recordModel.setExchangeSuccess(jSONObject.optBoolean("hasMore"));

        // String.valueOf turns a missing array into the text "null" before parsing, and the result
        // is stored without a null check.
        List<ExchangeRecordEntity> records = JDJSON.parseArray(String.valueOf(jSONObject.optJSONArray("recordList")), ExchangeRecordEntity.class);
        this.interactor.recordModel.setRecords(records);
        // Posted last so subscribers see the fully updated model.
        this.interactor.postEvent(new MessageEvent("getBuyRecord"));
    }
}
