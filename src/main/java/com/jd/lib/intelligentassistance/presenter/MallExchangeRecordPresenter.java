/*
 * Backs the mall exchange record list. loadRecords asks the BuyRecordInteractor to load records,
 * and once the getBuyRecord event arrives, the view pulls the list and the hasMore flag from the
 * interactor's record model.
 */
package com.jd.lib.intelligentassistance.presenter;

import android.content.Context;

import com.jd.lib.intelligentassistance.model.entity.ExchangeRecordEntity;
import com.jd.lib.intelligentassistance.interactor.BuyRecordInteractor;
import com.jd.lib.intelligentassistance.view.SignInView;
import com.jd.lib.intelligentassistance.view.activity.ExchangeRecordNullView;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.presenter.IBaseUI;

import java.util.List;

/**
 * 积分商城兑换记录模块Presenter
 */

public final class MallExchangeRecordPresenter extends BasePresenter<SignInView> {
    private Context context;
    private BuyRecordInteractor interactor;

    public MallExchangeRecordPresenter(Context context) {
        this.context = context;
        interactor = new BuyRecordInteractor(context);
    }

    @Override
    protected IBaseUI createNullObject() {
        return new ExchangeRecordNullView();
    }

    @Override
    protected void onAttach(IBaseUI iBaseUI) {

    }

    @Override
    protected void onDetach(IBaseUI iBaseUI) {

    }

    @Override
    public void onEvent(BaseEvent baseEvent) {

    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        switch (event.getType()) {
            // Only getBuyRecord is handled, and it maps to showRecords; all other types are
            // ignored.
            case "getBuyRecord":
                getUI().showRecords();
                break;
        }
    }

    @Override
    protected void onSuspend() {

    }

    public boolean hasMore() {
        // Whether more records can be requested is read from the record model's isExchangeSuccess
        // flag, not from the list size.
        return interactor.getRecordModel().isExchangeSuccess();
    }

    public List<ExchangeRecordEntity> getRecords() {
        return interactor.getRecordModel().getRecords();
    }

    public void loadRecords(int pn) {
        // pn goes to loadBuyRecord unchanged; the loaded list is read back through getRecords
        // after the getBuyRecord event.
        interactor.loadBuyRecord(pn);
    }
}
