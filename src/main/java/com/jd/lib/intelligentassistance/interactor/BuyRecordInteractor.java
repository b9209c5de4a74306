/*
 * Requests one page of purchase records from the "getBuyRecord" gateway function and keeps the
 * reply in a shared ExchangeState. loadBuyRecord queues an asynchronous request. Its
 * BuyRecordListener fills recordModel and then posts a "getBuyRecord" event, so callers should
 * read getRecordModel only after that event.
 */
package com.jd.lib.intelligentassistance.interactor;

import android.content.Context;

import com.weltetia.cleanmvp.engine.HttpGroupUtil;
import com.weltetia.cleanmvp.presenter.BaseInteractor;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.jdsdk.config.Configuration;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;
import com.jd.lib.intelligentassistance.model.state.ExchangeState;

/**
 * 兑换记录
 */
public final class BuyRecordInteractor extends BaseInteractor {
    /**
     * Package-private so BuyRecordListener can write into it; the same instance is reused across
     * every page load.
     */
    ExchangeState recordModel;
    private Context context;

    public BuyRecordInteractor(Context context) {
        this.context = context;
        recordModel = new ExchangeState();
    }

    @Override
    public void cancleIO() {

    }

    @Override
    public void clearState(int State) {

    }

    public final void loadBuyRecord(int page) {
        HttpSetting setting = new HttpSetting();
        setting.setHost(Configuration.getNgwHost());
        setting.setFunctionId("getBuyRecord");
        setting.putJsonParam("page", page);
        setting.setListener(new BuyRecordListener(this));
        // The context must implement IMyActivity, or this cast throws ClassCastException.
        new HttpGroupUtil().getHttpGroupaAsynPool((IMyActivity) context, null).add(setting);
    }

    public final ExchangeState getRecordModel() {
        return recordModel;
    }
}
