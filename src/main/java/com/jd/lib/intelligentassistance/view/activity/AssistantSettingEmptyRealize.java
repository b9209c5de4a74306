/*
 * Meets the settings list view contract with no behaviour. createNavigator and createPresenter
 * return null instead of building SettingNavigator and SettingPresenter, and createLayout returns
 * 0. Every view callback has an empty body, so no rows are built, no item opens and switch changes
 * are not stored.
 */
package com.jd.lib.intelligentassistance.view.activity;

import com.jd.lib.intelligentassistance.model.entity.ConfigurationItem;
import com.jd.lib.intelligentassistance.mvp.navigator.SettingNavigator;
import com.jd.lib.intelligentassistance.presenter.SettingPresenter;
import com.jd.lib.intelligentassistance.view.ConfigListView;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;

import java.util.List;

/**
 * 设置页面的空实现
 */
public class AssistantSettingEmptyRealize extends MvpBaseActivity<SettingPresenter, SettingNavigator> implements ConfigListView {

    @Override
    protected BaseNavigator createNavigator() {
        return null;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Unlike the nickname counterpart, no presenter object is created here at all.
        return null;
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
    public final void closePage() {
    }

    @Override
    public final void showConfigItems(List<ConfigurationItem> configItems) {

    }

    @Override
    public final void openItem(int position) {
    }

    @Override
    public final void onVoiceSwitchChanged(boolean voiceChecked) {
    }

    @Override
    protected int createLayout() {
        return 0;
    }
}
