package com.jd.lib.intelligentassistance.view;

import com.jd.lib.intelligentassistance.model.entity.MallExchangeEntity;
import com.weltetia.cleanmvp.presenter.IBaseUI;

/**
 * Mall exchange screen: wallet, exchange list with empty, error and loading states, plus detail
 * and result.
 */
public interface MallExchangeView extends IBaseUI {

    void showWallet();

    void showExchangeList();

    void showExchangeEmpty();

    void showExchangeError();

    void showExchangeDetail(MallExchangeEntity exchangeItem);

    void showExchangeLoading();

    void showExchangeResult(MallExchangeEntity exchangeEntity);
}
