package com.jd.lib.intelligentassistance.view;

import com.weltetia.cleanmvp.presenter.IBaseUI;

/**
 * Contract for the assistant page: show a page or message, toggle loading, show the empty state
 * and retry.
 */
public interface AssistantView extends IBaseUI {
    void showPage(int page);

    void showMessage(String message);

    void showLoading();

    void hideLoading();
    void showEmpty();

    void onRetry();
}
