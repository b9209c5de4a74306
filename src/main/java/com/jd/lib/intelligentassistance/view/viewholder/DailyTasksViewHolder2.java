/*
 * Fills a TableLayout with a header row and one row per task from a list of entities, where
 * element 0 holds the header texts and elements 1 onward are the tasks. setTasks, and usually
 * setCallback and setSelectedIndex, must come before addTitleRow, because the rows read the list
 * and the shared DailyTaskClickListener reads these package-private fields when tapped. clearTasks
 * is needed before rebinding, since rows are only appended.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.model.entity.ChatMessageDataEntity;
import com.jd.lib.intelligentassistance.view.listener.ChatItemCallback;
import com.weltetia.common.utils.JDImageUtils;

import java.util.List;

/**
 * 每日任务布局的ViewHolder。
 */
public final class DailyTasksViewHolder2 extends RecyclerView.ViewHolder {

	private Context context;
	
	/**
	 * 任务布局的表格布局，用于放置标题行和任务行
	 */
	private TableLayout tasksTable;
	
	private LayoutInflater inflater;
	
	ChatItemCallback callback;
	
	/**
	 * Passed unchanged to the callback as its last argument on every task-row tap.
	 */
	int selectedIndex;
	
	/**
	 * Index 0 is the header and not a task; the rows shown cover indices 1 to size-1.
	 */
	List<ChatMessageDataEntity> tasks;
	
	public DailyTasksViewHolder2(View itemView){
		super(itemView);
		context = itemView.getContext();
		inflater = LayoutInflater.from(itemView.getContext());
		tasksTable = itemView.findViewById(R.id.dailyTasksTableLayout);
	}
	
	public final void setCallback(ChatItemCallback callback){
		this.callback = callback;
	}
	
	public final void setSelectedIndex(int selectedIndex){
		this.selectedIndex = selectedIndex;
	}
	
	/**
	 * A list of size 1 gives only a header; an empty list has no header entry at index 0.
	 */
	public final void addTitleRow(String titleIcon) {
		View titleRowView = inflater.inflate(R.layout.daily_task_view_title, null);
		titleRowView.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.task_row_title_height)));
		TextView name = titleRowView.findViewById(R.id.name_title);
		TextView reward = titleRowView.findViewById(R.id.update_title);
		SimpleDraweeView titleIconView = titleRowView.findViewById(R.id.titleIcon);
		// An empty or null icon URL leaves the header icon view untouched.
		if(!TextUtils.isEmpty(titleIcon)){
			JDImageUtils.displayImage(titleIcon, titleIconView, null, false);
		}
		name.setText(tasks.get(0).getTitle1());
		reward.setText(tasks.get(0).getTitle2());
		tasksTable.addView(titleRowView);
		
		// One listener serves all rows, because each row carries its own index as a tag.
		DailyTaskClickListener clickListener = new DailyTaskClickListener(this);
		
		int count = tasks.size();
		// A single params object is shared by every task row, since all rows have the same height.
		TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.task_row_height));
		for(int i = 1; i < count; i++) {
			View taskRowView = inflater.inflate(R.layout.daily_task_view_item, null);
			taskRowView.setLayoutParams(layoutParams);
			
			DailyTaskRow rowViewHolder = new DailyTaskRow();
			rowViewHolder.bindViews(taskRowView);
			rowViewHolder.setTaskName(tasks.get(i).getTitle1());
			rowViewHolder.setTaskReward(tasks.get(i).getTitle2());
			rowViewHolder.setDoTaskText(tasks.get(i).getTitle3());
			
			String taskState = tasks.get(i).getExt().getString("taskState");
			// States "1", "2" and "3" choose do-task, receive-reward or finished; an empty or
			// other value leaves the visibility as inflated.
			if(!TextUtils.isEmpty(taskState)) {
				switch(taskState) {
				case "1":
					rowViewHolder.showDoTask();
					break;
				case "2":
					rowViewHolder.showReceiveReward();
					break;
				case "3":
					rowViewHolder.showFinished();
					break;
				}
			}
			
			// The tag is the row's index into the tasks list, starting at 1, which is what the
			// click listener looks up.
			taskRowView.setTag(i);
			taskRowView.setOnClickListener(clickListener);
			tasksTable.addView(taskRowView);
		}
		
	}
	
	public final void setTasks(List<ChatMessageDataEntity> tasks) {
		this.tasks = tasks;
	}
	
	public final void clearTasks() {
		tasksTable.removeAllViews();
	}
	
}
