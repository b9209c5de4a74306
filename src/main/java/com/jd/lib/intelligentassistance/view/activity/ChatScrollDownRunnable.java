/*
 * Scrolls the chat list down by 800 pixels, but only while it can still move down. At the bottom
 * it does nothing.
 */
package com.jd.lib.intelligentassistance.view.activity;

final class ChatScrollDownRunnable implements Runnable {
	final IntelligentAssistantMainActivity activity;

	ChatScrollDownRunnable(IntelligentAssistantMainActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		if (this.activity.chatRecyclerView.canScrollVertically(1)) {
			this.activity.chatRecyclerView.scrollBy(0, 800);
		}
	}
}
