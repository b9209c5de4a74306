/*
 * Back button listener for the chat background screen; a click just finishes the activity, with no
 * save and no MTA report.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.view.View;

final class ChatBgBackListener implements View.OnClickListener {
    private final ChatBackgroundSettingActivity activity;

    ChatBgBackListener(ChatBackgroundSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
