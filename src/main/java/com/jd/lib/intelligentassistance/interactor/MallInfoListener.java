/*
 * Handles the "getXDMallInfo" reply by parsing the ware list, the wallet and the resetPWDest
 * object. It stores them in the MallExchangeInteractor's MallState and posts a "getXDMallInfo"
 * event. Request errors are only logged in debug builds. A fastjson parse failure stops the
 * handler before any model field changes, so neither case posts an event.
 */
package com.jd.lib.intelligentassistance.interactor;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.jd.framework.json.JDJSON;
import com.jd.lib.intelligentassistance.model.entity.MallExchangeDataEntity;
import com.jd.lib.intelligentassistance.model.entity.MallExchangeListEntity;
import com.jd.lib.intelligentassistance.model.entity.MallWalletEntity;
import com.jd.lib.intelligentassistance.model.event.MessageEvent;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

import java.util.List;

import org.json.JSONObject;

final class MallInfoListener implements HttpGroup.OnCommonListener {
    final MallExchangeInteractor interactor;

    MallInfoListener(MallExchangeInteractor interactor) {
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
        try {
            JSONObject jSONObject = httpResponse.getJSONObject();
            List wareList = JDJSON.parseArray(String.valueOf(jSONObject.optJSONArray("wareList")), MallExchangeListEntity.class);
            MallWalletEntity walletEntity = (MallWalletEntity) JDJSON.parseObject(String.valueOf(jSONObject.opt("wallet")), MallWalletEntity.class);
            MallExchangeDataEntity bannerEntity = (MallExchangeDataEntity) JDJSON.parseObject(String.valueOf(jSONObject.opt("resetPWDest")), MallExchangeDataEntity.class);
            // The token is replaced only when resetPWDest parses to an object with a non-empty
            // value; otherwise the earlier token is kept.
            if (bannerEntity != null && !TextUtils.isEmpty(bannerEntity.getResetPWDest())) {
                this.interactor.exchangeModel.setToken(bannerEntity.getResetPWDest());
            }
            // Unlike the token, the list and wallet are set without a null check, so each load
            // overwrites their previous values.
            this.interactor.exchangeModel.setExchangeList(wareList);
            this.interactor.exchangeModel.setWallet(walletEntity);
            // Posted after all writes so subscribers read a consistent model.
            this.interactor.postEvent(new MessageEvent("getXDMallInfo"));
        } catch (JSONException e) {
            if (Log.D) {
                e.printStackTrace();
            }
        }

    }
}
