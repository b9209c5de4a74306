package com.jd.lib.intelligentassistance.view.activity;

import android.view.View;

import com.jd.lib.intelligentassistance.mvp.navigator.ChatBackgroundNavigator;

final class ChatBgNavigatorListener implements View.OnClickListener {
    private final ChatBackgroundSettingActivity activity;

    ChatBgNavigatorListener(ChatBackgroundSettingActivity activity) {
        this.activity = activity;
    }

    /**
     * The activity's navigator field must hold a ChatBackgroundNavigator, or this cast throws
     * ClassCastException.
     */
    @Override
    public void onClick(View v) {
        ((ChatBackgroundNavigator) activity.navigator).openMall();
    }
}
