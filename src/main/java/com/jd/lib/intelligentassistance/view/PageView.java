package com.jd.lib.intelligentassistance.view;

import com.weltetia.cleanmvp.presenter.IBaseUI;

/**
 * View contract that switches between tab, content, body, toast and error displays.
 */
public interface PageView extends IBaseUI {
    void showTab(int tabType);

    void showContent();

    void showToast(String message);

    void showBody();

    void showError();
}
