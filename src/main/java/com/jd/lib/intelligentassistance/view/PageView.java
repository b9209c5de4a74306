package com.jd.lib.intelligentassistance.view;

import com.weltetia.cleanmvp.presenter.IBaseUI;

/**
 * Chat background page: shows the backgrounds, previews one and reports the applied one.
 */
public interface PageView extends IBaseUI {
    void previewBackground(int position);

    void showBackgrounds();

    void showToast(String message);

    void onBackgroundApplied();

    void showNetworkFailure();
}
