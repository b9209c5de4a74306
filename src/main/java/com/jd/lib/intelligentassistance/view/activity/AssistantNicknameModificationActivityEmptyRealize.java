/*
 * Meets the same nickname view contract as AssistantNicknameModificationActivity but shows
 * nothing. It still builds a NicknameNavigator and a NicknamePresenter bound to itself, but it
 * returns layout id 0 and gives every view callback an empty body, so anything the presenter calls
 * on it has no effect.
 */
package com.jd.lib.intelligentassistance.view.activity;

import com.jd.lib.intelligentassistance.mvp.navigator.NicknameNavigator;
import com.jd.lib.intelligentassistance.presenter.NicknamePresenter;
import com.jd.lib.intelligentassistance.view.AssistantView;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;

/**
 * 昵称修改页面的空实现
 */
public class AssistantNicknameModificationActivityEmptyRealize extends MvpBaseActivity<NicknamePresenter, NicknameNavigator> implements AssistantView {

    @Override
    protected BaseNavigator createNavigator() {
        return new NicknameNavigator();
    }

    @Override
    protected BasePresenter createPresenter() {
        return new NicknamePresenter(this);
    }

    @Override
    protected int createLayout() {
        // Returns 0 instead of a layout resource; no view is looked up anywhere in this class.
        return 0;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public boolean isRetain() {
        return false;
    }

    @Override
    public final void clearName() {
    }

    @Override
    public final void exitPage() {

    }

    @Override
    public final void showRenameCardDialog() {

    }

    @Override
    public final void onNameChanged(int length) {
    }

    @Override
    public final void showNameError(String errorText) {
    }

    @Override
    public final void onNameSaved() {
    }
}
