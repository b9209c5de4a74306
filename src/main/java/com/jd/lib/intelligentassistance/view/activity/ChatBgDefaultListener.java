/*
 * Resets the chat background to its default through the activity's presenter, then reports
 * JDAI_BACKGROUNDSETTINGS_SetDefault to MTA.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.view.View;

import com.weltetia.jdsdk.mta.JDMtaUtils;

final class ChatBgDefaultListener implements View.OnClickListener {
    private final ChatBackgroundSettingActivity activity;

    ChatBgDefaultListener(ChatBackgroundSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getPresenter().resetToDefault();
        // The label is an empty string because this event has no per-item data.
        JDMtaUtils.onClickWithPageId(activity, "JDAI_BACKGROUNDSETTINGS_SetDefault", "com.jd.lib.intelligentassistance.view.activity.ChatBackgroundSettingActivity", "", "JDAI_BACKGROUNDSETTINGS");
    }
}
