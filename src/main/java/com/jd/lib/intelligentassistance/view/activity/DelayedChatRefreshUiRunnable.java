/*
 * On the UI thread, redraws the whole chat list of the activity it reaches through the runnable
 * and task chain.
 */
package com.jd.lib.intelligentassistance.view.activity;

final class DelayedChatRefreshUiRunnable implements Runnable {
	final DelayedChatRefreshRunnable parent;

	DelayedChatRefreshUiRunnable(DelayedChatRefreshRunnable parent) {
		this.parent = parent;
	}

	public final void run() {
		this.parent.parent.task.activity.chatAdapter.notifyDataSetChanged();
	}
}
