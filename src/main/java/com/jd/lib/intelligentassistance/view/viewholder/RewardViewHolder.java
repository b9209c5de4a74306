/*
 * Shows reward text and makes its background layout tappable. The message id is stored as that
 * layout's tag, so the listener can read it from the tapped view.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.lib.intelligentassistance.R;

/**
 * 奖励布局的ViewHolder。
 */
public final class RewardViewHolder extends RecyclerView.ViewHolder {

	/**
	 *	背景Layout，用于放置Reward的基本布局。 
	 */
	private LinearLayout rewardBackground;
	
	/**
	 * Reward的内容文本TextView。
	 */
	private TextView rewardTitle;
	
	public RewardViewHolder(View itemView) {
		super(itemView);
		rewardBackground = itemView.findViewById(R.id.rewardBackground);
		rewardTitle = itemView.findViewById(R.id.reward_title);
	}

	/**
	 * 设置Reward的内容
	 * 
	 * @param title Reward的内容
	 */
	public final void setRewardTitle(String title) {
		rewardTitle.setText(title);
	}
	
	/**
	 * 绑定Reward点击事件的监听器
	 * @param listener 点击事件监听器
	 * @param messageId 设置到背景Layout上的Tag
	 */
	public final void setRewardClickListener(View.OnClickListener listener, Object messageId) {
		// The tag and the listener go on the same background view, so getTag on the view handed to
		// the listener returns the id.
		rewardBackground.setTag(messageId);
		rewardBackground.setOnClickListener(listener);
	}
}
