/*
 * Handles the reply to a "buyXDWare" purchase. It writes the reply's status fields and, when
 * present, the updated wallet into the MallExchangeInteractor's shared MallState, then posts a
 * "buyXDWare" event. Request failures are logged only in debug builds and produce no event.
 */
package com.jd.lib.intelligentassistance.interactor;

import com.alibaba.fastjson.JSONException;
import com.jd.framework.json.JDJSON;
import com.jd.lib.intelligentassistance.model.entity.MallWalletEntity;
import com.jd.lib.intelligentassistance.model.event.MessageEvent;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

import org.json.JSONObject;

final class BuyWareListener implements HttpGroup.OnCommonListener {
    final MallExchangeInteractor interactor;

    BuyWareListener(MallExchangeInteractor interactor) {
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
        // These four assignments sit outside the try, so they stick even if the wallet parse below
        // fails.
        this.interactor.exchangeModel.setAccountName(jSONObject.optString("errMsg"));
        this.interactor.exchangeModel.setCardNo(jSONObject.optString("resCode"));
        this.interactor.exchangeModel.setMallId(jSONObject.optString("tab"));
        this.interactor.exchangeModel.setShopName(jSONObject.optString("destination"));

        try {
            MallWalletEntity walletEntity = (MallWalletEntity) JDJSON.parseObject(String.valueOf(httpResponse.getJSONObject().opt("wallet")), MallWalletEntity.class);
            // A null wallet leaves the previously loaded wallet in place.
            if (null != walletEntity) {
                interactor.exchangeModel.setWallet(walletEntity);
            }
            this.interactor.postEvent(new MessageEvent("buyXDWare"));
        } catch (JSONException e) {
            if (Log.D) {
                e.printStackTrace();
            }
        }
    }
}
