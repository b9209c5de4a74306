/*
 * Shows or hides the upgrade-reward view by animation each time the chat list comes to rest. The
 * flag and the animator both live on the main activity. When the first visible item is position 0,
 * a shown reward is animated back by reversing. At any other position, a hidden reward is animated
 * in by starting the animator.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

final class ChatScrollListener extends RecyclerView.OnScrollListener {
	final IntelligentAssistantMainActivity activity;

	ChatScrollListener(IntelligentAssistantMainActivity activity) {
		this.activity = activity;
	}

	public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
		// The cast needs the list to use a LinearLayoutManager, or a ClassCastException is thrown
		// on every scroll-state change.
		int firstVisible = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
		if (newState == RecyclerView.SCROLL_STATE_IDLE) {
			if (firstVisible == 0) {
				if (this.activity.upgradeRewardShown && this.activity.upgradeRewardAnimator != null) {
					this.activity.upgradeRewardAnimator.reverse();
				}
			} else if (!this.activity.upgradeRewardShown && this.activity.upgradeRewardAnimator != null) {
				this.activity.upgradeRewardAnimator.start();
			}
		}
	}

	public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
	}
}
