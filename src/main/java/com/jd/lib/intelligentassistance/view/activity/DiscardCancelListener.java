package com.jd.lib.intelligentassistance.view.activity;

import android.view.View;

/**
 * Leaves the background screen without saving: the selection goes back to the applied background,
 * so finish no longer asks.
 */
final class DiscardCancelListener implements View.OnClickListener {
    private final ChatBackgroundSettingActivity activity;

    DiscardCancelListener(ChatBackgroundSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getPresenter().selectPosition(activity.getPresenter().getAppliedPosition());
        activity.finish();
    }
}
