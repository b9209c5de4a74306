/*
 * Retry button listener on the voice report settings screen; its only action is to call reportExit
 * on the activity.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.view.View;

final class VoiceReportRetryListener implements View.OnClickListener {
    private final VoiceReportControlActivity activity;

    VoiceReportRetryListener(VoiceReportControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reportExit();
    }
}
