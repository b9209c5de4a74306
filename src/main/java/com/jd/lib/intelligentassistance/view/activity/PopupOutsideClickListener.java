/*
 * Closes the activity's popup window on any click except a click on the upgrade-reward view, which
 * leaves the popup open.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.view.View;

import com.jd.lib.intelligentassistance.R;

final class PopupOutsideClickListener implements View.OnClickListener {
	final IntelligentAssistantMainActivity activity;

	PopupOutsideClickListener(IntelligentAssistantMainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		if (view.getId() == R.id.upgradeRewardView) {
			return;
		}
		this.activity.popupWindow.dismiss();
	}
}
