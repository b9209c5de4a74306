/*
 * Opens the mall from the chat background screen by calling openMall on the activity's navigator
 * field, which it reads directly.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.view.View;

final class ChatBgNavigatorListener implements View.OnClickListener {
    private final ChatBackgroundSettingActivity activity;

    ChatBgNavigatorListener(ChatBackgroundSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.navigator.openMall();
    }
}
