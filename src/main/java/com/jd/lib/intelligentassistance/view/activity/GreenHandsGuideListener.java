/*
 * Closes the first-use guide: it reports the close to MTA, records that the guide has been seen,
 * starts the main assistant activity and finishes the guide.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.content.Intent;
import android.view.View;

import com.weltetia.jdsdk.mta.JDMtaUtils;

final class GreenHandsGuideListener implements View.OnClickListener {
    private final GreenHandsGuide guide;

    GreenHandsGuideListener(GreenHandsGuide guide) {
        this.guide = guide;
    }

    @Override
    public void onClick(View v) {
        JDMtaUtils.onClickWithPageId(guide, "JDAI_INDEX_CloseFirstGuide",
                "com.jd.lib.intelligentassistance.view.activity.GreenHandsGuide", "", "", "JDAI_FIRSTGUIDE");
        // Writing false under this key marks the first boot as done.
        guide.putBooleanToPreference("IntelligentAssistantFirstBootForHomePage", false);
        Intent intent = new Intent(guide, IntelligentAssistantMainActivity.class);
        // Only when the guide received extras are they marked with showNewFunctionNoticeInfo set
        // to true and copied into the intent; the guide's own bundle is changed in place. Without
        // extras the intent carries neither.
        if (guide.extras != null) {
            guide.extras.putBoolean("showNewFunctionNoticeInfo", true);
            intent.putExtras(guide.extras);
        }
        guide.startActivity(intent);
        guide.finish();
    }
}
