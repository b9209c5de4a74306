package com.jd.lib.intelligentassistance.view.activity;

import android.view.View;

import com.jd.lib.intelligentassistance.presenter.IntelligentAssistantPresenter;

final class PresenterClickListener implements View.OnClickListener {

    final IntelligentAssistantMainActivity activity;

    PresenterClickListener(IntelligentAssistantMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Speech is paused in the presenter before the title opens the info panel.
     */
    @Override
    public final void onClick(View v) {
        ((IntelligentAssistantPresenter)activity.getPresenter()).pauseSpeech();
        activity.onTitleClick();
    }
}
