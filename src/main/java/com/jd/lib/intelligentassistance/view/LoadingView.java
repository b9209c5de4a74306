package com.jd.lib.intelligentassistance.view;

import com.weltetia.cleanmvp.presenter.IBaseUI;

/**
 * Minimal view whose only job is to show a loading dialog.
 */
public interface LoadingView extends IBaseUI {
    void showLoadingDialog();
}
