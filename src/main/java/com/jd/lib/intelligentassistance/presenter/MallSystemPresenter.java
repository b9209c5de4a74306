/*
 * Runs the points mall screen in two steps. loadData requests mall info, and a getXDMallInfo event
 * leads the view to show the wallet and exchange list. applyExchange buys a ware by id, and a
 * buyXDWare event leads the view to show the result read from the exchange model. The item the
 * user picked is stored in the interactor through selectItem and read back with getSelectedEntity.
 */
package com.jd.lib.intelligentassistance.presenter;

import android.content.Context;

import com.jd.lib.intelligentassistance.model.entity.MallExchangeEntity;
import com.jd.lib.intelligentassistance.model.entity.MallExchangeListEntity;
import com.jd.lib.intelligentassistance.model.entity.MallWalletEntity;
import com.jd.lib.intelligentassistance.interactor.MallExchangeInteractor;
import com.jd.lib.intelligentassistance.view.MallExchangeView;
import com.jd.lib.intelligentassistance.view.activity.EmptyMallView;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.presenter.IBaseUI;

import java.util.List;

/**
 * 积分商城模块Presenter
 */

public final class MallSystemPresenter extends BasePresenter<MallExchangeView> {

    private Context context;
    private MallExchangeInteractor interactor;

    public MallSystemPresenter(Context context) {
        this.context = context;
        interactor = new MallExchangeInteractor(context);
    }

    @Override
    protected IBaseUI createNullObject() {
        return new EmptyMallView();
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

    public List<MallExchangeListEntity> getExchangeList() {
        return interactor.getExchangeModel().getExchangeList();
    }

    public MallWalletEntity getWallet() {
        return interactor.getExchangeModel().getWallet();
    }

    /**
     * The result getters read other model fields: result code is cardNo, receive type is mallId,
     * result message is accountName, and destination is shopName.
     */
    public String getResultCode() {
        return interactor.getExchangeModel().getCardNo();
    }

    public String getReceiveType() {
        return interactor.getExchangeModel().getMallId();
    }

    public String getResultMessage() {
        return interactor.getExchangeModel().getAccountName();
    }

    public String getDestination() {
        return interactor.getExchangeModel().getShopName();
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        switch (event.getType()) {
            case "getXDMallInfo":
                //积分商城信息获取成功
                getUI().showWallet();
                break;
            case "buyXDWare":
                // 兑换成功
                getUI().showExchangeResult();
                break;
        }
    }

    @Override
    protected void onSuspend() {

    }

    public void loadData() {
        interactor.loadMallInfo();
    }

    public void applyExchange(String wareId) {
        interactor.buyWare(wareId);
    }

    public MallExchangeEntity getSelectedEntity() {
        return interactor.getMallExchange();
    }

    public void selectItem(MallExchangeEntity mallExchange) {
        // Only stores the entity; applyExchange takes the ware id separately, so callers supply
        // the id themselves.
        interactor.setMallExchange(mallExchange);
    }
}
