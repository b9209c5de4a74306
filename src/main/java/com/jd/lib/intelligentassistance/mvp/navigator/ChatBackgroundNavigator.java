/*
 * Navigation for the chat background settings screen: it keeps the activity it was built with and
 * opens the points mall screen from it.
 */
package com.jd.lib.intelligentassistance.mvp.navigator;

import android.content.Intent;

import com.jd.lib.intelligentassistance.view.activity.ChatBackgroundSettingActivity;
import com.jd.lib.intelligentassistance.view.activity.MallSystemActivity;
import com.weltetia.cleanmvp.presenter.BaseNavigator;

/**
 * 聊天背景设置模块Navigator
 */

public final class ChatBackgroundNavigator extends BaseNavigator {

    private ChatBackgroundSettingActivity activity;

    public ChatBackgroundNavigator(ChatBackgroundSettingActivity activity) {
        this.activity = activity;
    }

    public final void openMall() {
        Intent intent = new Intent();
        intent.setClass(activity, MallSystemActivity.class);
        // Request code 0 is passed, so the mall screen's result comes back to the background
        // settings activity's onActivityResult.
        activity.startActivityForResult(intent, 0);
    }
}
