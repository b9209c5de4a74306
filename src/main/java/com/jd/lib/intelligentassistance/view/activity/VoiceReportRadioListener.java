/*
 * Maps the voice report radio buttons to report levels: ring saves and shows level 0, media level
 * 1, and the matching event is reported to MTA unless the presenter is still initializing.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.widget.RadioGroup;

import com.jd.lib.intelligentassistance.R;
import com.weltetia.jdsdk.mta.JDMtaUtils;

final class VoiceReportRadioListener implements RadioGroup.OnCheckedChangeListener {
    private final VoiceReportControlActivity activity;

    VoiceReportRadioListener(VoiceReportControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Stays empty for any other checkedId, and that empty id is still sent when not
        // initializing.
        String eventId = "";

        if (checkedId == R.id.radiobtnRing) {
            activity.getPresenter().saveReportLevel(0);
            activity.showReportLevel(0);
            eventId = "JDAI_VOICESETTINGS_Ring";
        }
        if (checkedId == R.id.radiobtnMedia) {
            activity.getPresenter().saveReportLevel(1);
            activity.showReportLevel(1);
            eventId = "JDAI_VOICESETTINGS_Media";
        }

        // While the presenter is initializing, checks are saved and shown but not reported, so
        // setup does not count as user clicks.
        if (!activity.getPresenter().isInitializing()) {
            JDMtaUtils.onClickWithPageId(activity, eventId,
                    "com.jd.lib.intelligentassistance.view.activity.VoiceReportControlActivity", "", "",
                    "JDAI_VOICESETTINGS");
        }
    }
}
