/*
 * Forwards a task-row tap to the owner's callback, using the row's Integer tag both as the index
 * into the owner's task list and as the position argument.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.view.View;

final class DailyTaskClickListener implements View.OnClickListener {
	
	final DailyTasksViewHolder2 owner;
	
	DailyTaskClickListener(DailyTasksViewHolder2 owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// Owner fields are read at tap time, so later setTasks or setSelectedIndex calls are seen.
		owner.callback.onChatItemClick(v, owner.tasks.get((Integer) v.getTag()), (Integer) v.getTag(), owner.selectedIndex);
	}
	
}
