/*
 * On the UI thread, moves pending messages from the presenter's chat-message list into the
 * displayed messages, one insertion at a time. It then empties the pending list and scrolls to the
 * bottom. PendingMessagesTask posts it. A template-14 message with a non-empty title4 also
 * schedules a full refresh 1.5 seconds later.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.text.TextUtils;

import com.jd.lib.intelligentassistance.model.entity.ChatMessageEntity;

import java.util.Iterator;

final class PendingMessagesRunnable implements Runnable {
	final PendingMessagesTask task;

	PendingMessagesRunnable(PendingMessagesTask task) {
		this.task = task;
	}

	public final void run() {
		if (this.task.activity.getPresenter().getChatMessageList() != null) {
			Iterator<ChatMessageEntity> iterator = this.task.activity.getPresenter().getChatMessageList().iterator();
			while (iterator.hasNext()) {
				ChatMessageEntity chatMessageEntity = iterator.next();
				int templateId = chatMessageEntity.getTemplateId();
				// Messages with template id 1 are never displayed. The clear after the loop drops
				// them along with the rest.
				if (templateId != 1) {
					this.task.activity.getPresenter().addChatMessage(chatMessageEntity);
					// The size is read after the add. For example, with 5 messages shown before,
					// position 6 is used for both the scroll and the insert notice.
					this.task.activity.chatRecyclerView.scrollToPosition(this.task.activity.getPresenter().getMessages().size());
					this.task.activity.chatAdapter.notifyItemInserted(this.task.activity.getPresenter().getMessages().size());
					// Reads the first template entry, so a template-14 message needs a non-empty
					// template list.
					if ((templateId == 14) &&
							(!TextUtils.isEmpty(chatMessageEntity.getTemplateList().get(0).getTitle4())))
					{
						this.task.activity.post(new DelayedChatRefreshRunnable(this), 1500);
					}
				}
			}
			// The list is emptied only after the loop has read every entry, so each pending
			// message is handled once, whether skipped or not.
			this.task.activity.getPresenter().getChatMessageList().clear();
			this.task.activity.scrollChatToBottom();
		}
	}
}
