package com.jd.lib.intelligentassistance.view.activity;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {

    final IntelligentAssistantMainActivity activity;

    DismissClickListener(IntelligentAssistantMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the tips view directly, then calls hideTopTips for the rest.
     */
    @Override
    public final void onClick(View v) {
        activity.topTipsView.setVisibility(View.GONE);
        this.activity.hideTopTips();
    }
}
