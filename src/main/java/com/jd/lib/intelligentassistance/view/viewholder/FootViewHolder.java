/*
 * Shows the end-of-list text and lets the caller set that text and its click handling.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jd.lib.intelligentassistance.R;

/**
 * 智能管家数据区域的列表数据加载完成的占位View的ViewHolder。
 */
public final class FootViewHolder extends RecyclerView.ViewHolder{

	/**
	 * 加载完成的提示文本TextView。
	 */
	private TextView footText;
	
	public FootViewHolder(View itemView) {
		super(itemView);
		footText = itemView.findViewById(R.id.footTextView);
	}

	/**
	 * 设置加载完成的提示文本
	 * 
	 * @param text 加载完成的提示文本
	 */
	public final void setFootText(String text) {
		footText.setText(text);
	}
	
	/**
	 * 设置加载完成的View的点击事件监听器
	 * 
	 * @param clickListener 加载完成的View的点击事件监听器
	 */
	public final void setFootClickListener(View.OnClickListener clickListener) {
		// The listener goes on the text view only, so taps elsewhere in the item are not caught.
		footText.setOnClickListener(clickListener);
	}
}
