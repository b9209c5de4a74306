/*
 * Can be run from any thread, because it only hands a full chat-list refresh to the main
 * activity's UI thread through ChatRefreshUiRunnable.
 */
package com.jd.lib.intelligentassistance.view.activity;

final class ChatRefreshRunnable implements Runnable {
	final IntelligentAssistantMainActivity activity;

	ChatRefreshRunnable(IntelligentAssistantMainActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		this.activity.runOnUiThread(new ChatRefreshUiRunnable(this));
	}
}
