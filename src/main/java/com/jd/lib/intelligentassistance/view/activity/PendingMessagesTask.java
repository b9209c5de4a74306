/*
 * A timer task. When the timer fires on its background thread, it moves the pending-message work
 * onto the activity's UI thread.
 */
package com.jd.lib.intelligentassistance.view.activity;

import java.util.TimerTask;

final class PendingMessagesTask extends TimerTask {
	final IntelligentAssistantMainActivity activity;

	PendingMessagesTask(IntelligentAssistantMainActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		this.activity.runOnUiThread(new PendingMessagesRunnable(this));
	}
}
