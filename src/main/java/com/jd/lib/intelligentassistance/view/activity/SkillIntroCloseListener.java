/*
 * Close button listener for the skill introduction screen; a click only finishes the activity.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.view.View;

final class SkillIntroCloseListener implements View.OnClickListener {
    private final SkillIntroductionActivity activity;

    SkillIntroCloseListener(SkillIntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
