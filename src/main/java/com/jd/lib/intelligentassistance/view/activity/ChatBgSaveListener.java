/*
 * Save button listener for the chat background screen; it does the same as the confirm listener
 * and calls the presenter's saveBackground.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.view.View;

final class ChatBgSaveListener implements View.OnClickListener {
    private final ChatBackgroundSettingActivity activity;

    ChatBgSaveListener(ChatBackgroundSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getPresenter().saveBackground();
    }
}
