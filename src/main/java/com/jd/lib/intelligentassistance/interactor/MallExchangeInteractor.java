/*
 * Drives the mall screen: loadMallInfo fetches the ware list and wallet, and buyWare submits a
 * purchase by ware id. Each request's listener writes into the shared MallState held in
 * exchangeModel before posting its event. Both requests are queued asynchronously, so results
 * arrive through those events rather than through return values.
 */
package com.jd.lib.intelligentassistance.interactor;

import android.content.Context;

import com.jd.lib.intelligentassistance.model.entity.MallExchangeEntity;
import com.jd.lib.intelligentassistance.model.state.MallState;
import com.weltetia.cleanmvp.engine.HttpGroupUtil;
import com.weltetia.cleanmvp.presenter.BaseInteractor;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.jdsdk.config.Configuration;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

public final class MallExchangeInteractor extends BaseInteractor {
    /**
     * Package-private so MallInfoListener and BuyWareListener can update it; one instance lives
     * for the interactor's lifetime.
     */
    MallState exchangeModel;
    private Context context;
    private long lastUpdateTime;

    public MallExchangeInteractor(Context context) {
        this.context = context;
        exchangeModel = new MallState();
        lastUpdateTime = System.currentTimeMillis();
    }

    public final MallState getExchangeModel() {
        return exchangeModel;
    }

    public final MallExchangeEntity getMallExchange() {
        return exchangeModel.getExchangeEntity();
    }

    public final void setMallExchange(MallExchangeEntity mallExchangeEntity) {
        exchangeModel.setExchangeEntity(mallExchangeEntity);
    }

    @Override
    public void cancleIO() {

    }

    @Override
    public void clearState(int State) {

    }

    public final void loadMallInfo() {
        HttpSetting setting = new HttpSetting();
        setting.setHost(Configuration.getNgwHost());
        setting.setFunctionId("getXDMallInfo");
        setting.setListener(new MallInfoListener(this));
        // The context must implement IMyActivity, or this cast throws ClassCastException.
        new HttpGroupUtil().getHttpGroupaAsynPool((IMyActivity) context, null).add(setting);
    }

    public final void buyWare(String str) {
        HttpSetting setting = new HttpSetting();
        setting.setHost(Configuration.getNgwHost());
        setting.setFunctionId("buyXDWare");
        // The argument is sent unchanged as the "wid" parameter.
        setting.putJsonParam("wid", str);
        setting.setListener(new BuyWareListener(this));
        new HttpGroupUtil().getHttpGroupaAsynPool((IMyActivity) context, null).add(setting);
    }
}
