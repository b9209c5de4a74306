package com.jd.lib.intelligentassistance.view;

import com.weltetia.cleanmvp.presenter.IBaseUI;

/**
 * View that shows a page source, its result, or an error tip text.
 */
public interface SourceView extends IBaseUI {
    void showSource(String source);

    void showResult(String source, String result);

    void clearInput();

    void hideSource();

    void showSourceError(String baseResGeneralErrorTips);
}
