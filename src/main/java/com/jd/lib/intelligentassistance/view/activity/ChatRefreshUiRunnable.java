/*
 * Redraws every item of the chat list. It must run on the UI thread, which ChatRefreshRunnable
 * ensures by posting it there.
 */
package com.jd.lib.intelligentassistance.view.activity;

final class ChatRefreshUiRunnable implements Runnable {
	final ChatRefreshRunnable parent;

	ChatRefreshUiRunnable(ChatRefreshRunnable parent) {
		this.parent = parent;
	}

	public final void run() {
		this.parent.activity.chatAdapter.notifyDataSetChanged();
	}
}
