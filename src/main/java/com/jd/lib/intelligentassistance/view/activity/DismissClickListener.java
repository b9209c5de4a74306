/*
 * Closes the adoption guide overlay on click, changing both the activity's view and its
 * adoptGuideShown field so code reading that field treats the guide as gone.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {

    final IntelligentAssistantMainActivity activity;

    DismissClickListener(IntelligentAssistantMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the adopt guide, then marks it as not shown.
     */
    @Override
    public final void onClick(View v) {
        activity.adoptGuideView.setVisibility(View.GONE);
        this.activity.adoptGuideShown = false;
    }
}
