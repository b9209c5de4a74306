/*
 * Applies the voice switch: it stores the on/off state in the presenter, reports on or off to MTA
 * unless initializing, enables or disables both level radio buttons to match, and updates the
 * report tips.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.widget.CompoundButton;

import com.weltetia.jdsdk.mta.JDMtaUtils;

final class VoiceSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final VoiceReportControlActivity activity;

    VoiceSwitchListener(VoiceReportControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.getPresenter().setVoiceOn(isChecked);

        // Skipped during initialization, so setting the switch while the screen loads is not
        // reported as a click.
        if (!activity.getPresenter().isInitializing()) {
            String label = isChecked ? "on" : "off";
            JDMtaUtils.onClickWithPageId(activity, "JDAI_VOICESETTINGS_VoiceSwitch",
                    "com.jd.lib.intelligentassistance.view.activity.VoiceReportControlActivity", label, "",
                    "JDAI_VOICESETTINGS");
        }

        // Both radio buttons follow the switch, so a report level can only be changed while voice
        // is on.
        if (isChecked) {
            activity.ringRadio.setEnabled(true);
            activity.mediaRadio.setEnabled(true);
        } else {
            activity.ringRadio.setEnabled(false);
            activity.mediaRadio.setEnabled(false);
        }
        activity.showReportTips(isChecked);
    }
}
