/*
 * Back button listener for the timbre screen; instead of a plain finish it calls
 * finishWithSelection on the activity.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.view.View;

final class ChatTimbreBackListener implements View.OnClickListener {
    private final ChatTimbreActivity activity;

    ChatTimbreBackListener(ChatTimbreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishWithSelection();
    }
}
