package com.jd.lib.intelligentassistance.view.activity;

import android.view.View;


final class HeaderClickListener implements View.OnClickListener {

    final IntelligentAssistantMainActivity activity;

    HeaderClickListener(IntelligentAssistantMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Speech is paused in the presenter before the title opens the info panel.
     */
    @Override
    public final void onClick(View v) {
        activity.getPresenter().requestAssistantInfo();
        activity.onTitleClick();
    }
}
