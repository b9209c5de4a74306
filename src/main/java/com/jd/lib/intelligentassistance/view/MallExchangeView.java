package com.jd.lib.intelligentassistance.view;

import com.jd.lib.intelligentassistance.model.entity.MallExchangeEntity;
import com.weltetia.cleanmvp.presenter.IBaseUI;

/**
 * Mall exchange screen: wallet and wares, the exchange dialog and its result, the ware preview
 * and the way to the exchange records.
 */
public interface MallExchangeView extends IBaseUI {

    void showWallet();

    void openExchangeRecords();

    void showExchangeResult();

    void hidePreview();

    void showExchangeDetail(MallExchangeEntity exchangeItem);

    void closePage();

    void showPreview(MallExchangeEntity exchangeEntity);
}
