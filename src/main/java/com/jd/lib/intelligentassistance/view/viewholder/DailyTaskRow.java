/*
 * Holds the views of one daily task row; bindViews must run before any setter. The three show
 * methods each make exactly one of the do-task text, the receive-reward text and the finished icon
 * visible.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.lib.intelligentassistance.R;

final class DailyTaskRow {
	
	private TextView taskName;
	
	private TextView taskReward;
	
	private TextView doTaskView;
	
	private TextView receiveRewardView;
	
	private ImageView rewardFinishIcon;

	final void bindViews(View taskRowView) {
		taskName = taskRowView.findViewById(R.id.taskName);
		taskReward = taskRowView.findViewById(R.id.taskReward);
		doTaskView = taskRowView.findViewById(R.id.doTask);
		receiveRewardView = taskRowView.findViewById(R.id.receiveReward);
		rewardFinishIcon = taskRowView.findViewById(R.id.rewardFinish);
	}
	
	public final void setTaskName(String taskNameStr){
		taskName.setText(taskNameStr);
	}
	
	public final void setTaskReward(String taskRewardStr){
		taskReward.setText(taskRewardStr);
	}
	
	/**
	 * Hides the other two states so that a row shows only one state.
	 */
	final void showDoTask(){
		doTaskView.setVisibility(View.VISIBLE);
		receiveRewardView.setVisibility(View.GONE);
		rewardFinishIcon.setVisibility(View.GONE);
	}
	
	final void showReceiveReward(){
		doTaskView.setVisibility(View.GONE);
		receiveRewardView.setVisibility(View.VISIBLE);
		rewardFinishIcon.setVisibility(View.GONE);
	}
	
	final void showFinished(){
		doTaskView.setVisibility(View.GONE);
		receiveRewardView.setVisibility(View.GONE);
		rewardFinishIcon.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Sets the label of the do-task view whether or not it is currently visible.
	 */
	final void setDoTaskText(String doText) {
		doTaskView.setText(doText);
	}
	
}
