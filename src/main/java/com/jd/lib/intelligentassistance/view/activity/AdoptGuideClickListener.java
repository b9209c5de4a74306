package com.jd.lib.intelligentassistance.view.activity;

import android.view.View;

final class AdoptGuideClickListener implements View.OnClickListener {
	final IntelligentAssistantMainActivity activity;

	AdoptGuideClickListener(IntelligentAssistantMainActivity activity) {
		this.activity = activity;
	}

	/**
	 * The view is hidden first, then the guide is marked as not shown.
	 */
	public final void onClick(View view) {
		this.activity.adoptGuideView.setVisibility(View.GONE);
		this.activity.adoptGuideShown = false;
	}
}
