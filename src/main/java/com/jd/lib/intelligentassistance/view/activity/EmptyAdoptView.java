package com.jd.lib.intelligentassistance.view.activity;

import com.jd.lib.intelligentassistance.view.SourceView;

/**
 * 默认的空实现View
 */
public final class EmptyAdoptView implements SourceView {
    @Override
    public void showToast(String msg) {
    }

    @Override
    public boolean isRetain() {
        // Always reports the view as not retained.
        return false;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showSource(String result) {
    }

    @Override
    public void showResult(String source, String content) {
    }

    @Override
    public void showSourceError(String error) {
    }

    @Override
    public void clearInput() {
    }

    @Override
    public void hideSource() {
    }
}
