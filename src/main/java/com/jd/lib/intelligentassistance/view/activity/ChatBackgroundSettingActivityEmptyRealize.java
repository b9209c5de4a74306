/*
 * A placeholder chat-background page: it extends MvpBaseActivity and implements PageView, yet
 * supplies no layout, navigator or presenter. Every PageView callback in it has an empty body, so
 * no call on this page changes anything.
 */
package com.jd.lib.intelligentassistance.view.activity;

import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;

import com.jd.lib.intelligentassistance.mvp.navigator.ChatBackgroundNavigator;
import com.jd.lib.intelligentassistance.presenter.ChatBackgroundPresenter;
import com.jd.lib.intelligentassistance.view.PageView;

/**
 * 聊天背景设置的空实现，不做任何实现
 */
public class ChatBackgroundSettingActivityEmptyRealize extends MvpBaseActivity<ChatBackgroundPresenter, ChatBackgroundNavigator> implements PageView {

    @Override
    protected int createLayout() {
        // Returns 0 instead of a layout resource id, so this page names no layout of its own.
        return 0;
    }

    @Override
    protected BaseNavigator createNavigator() {
        // No navigator is built, and null is returned in its place.
        return null;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is built either, so getPresenter() has nothing to hand back for this page.
        return null;
    }

    @Override
    public final void showBackgrounds() {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public final void previewBackground(int position) {
    }

    @Override
    public final void onBackgroundApplied() {
    }

    @Override
    public final void showToast(String message) {
    }

    @Override
    public final void showNetworkFailure() {
    }


    /**
     * Answers false to the base activity's retain query.
     */
    @Override
    public boolean isRetain() {
        return false;
    }
}
