package com.jd.lib.intelligentassistance.view;

import com.weltetia.cleanmvp.presenter.IBaseUI;

/**
 * Exchange record page: shows a loaded page of records, asks for more and closes.
 */
public interface SignInView extends IBaseUI {
    void closePage();

    void loadMoreRecords();

    void showRecords();
}
