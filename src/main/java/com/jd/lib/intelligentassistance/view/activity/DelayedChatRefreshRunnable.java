/*
 * Run after a delay by PendingMessagesRunnable. It passes a full chat-list refresh to the
 * activity's UI thread through DelayedChatRefreshUiRunnable.
 */
package com.jd.lib.intelligentassistance.view.activity;

final class DelayedChatRefreshRunnable implements Runnable {
	final PendingMessagesRunnable parent;

	DelayedChatRefreshRunnable(PendingMessagesRunnable parent) {
		this.parent = parent;
	}

	public final void run() {
		this.parent.task.activity.runOnUiThread(new DelayedChatRefreshUiRunnable(this));
	}
}
