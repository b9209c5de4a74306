/*
 * Shows an evaluation prompt taken from the first entity, with like and dislike buttons. The first
 * entity's title2 holds the vote: empty means none, "0" dislike and "1" like. bindEvaluation draws
 * the button backgrounds from it, and EvaluateClickListener, built once in the constructor and
 * shared by both buttons, writes it. setEntities, setCallback and setPosition must come before
 * binding or tapping, because the listener reads these package-private fields.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.model.entity.ChatMessageDataEntity;
import com.jd.lib.intelligentassistance.view.listener.ChatItemCallback;

import java.util.List;

/**
 * 效果评价的ViewHolder。
 */
public final class EvaluateViewHolder extends RecyclerView.ViewHolder {

	/**
	 * 效果评价的内容文本TextView。
	 */
	private TextView contentText;
	
	/**
	 * 赞按钮。
	 */
	private Button likeButton;
	
	/**
	 * 踩按钮。
	 */
	private Button dislikeButton;
	
	/**
	 * RecyclerView的当前位置。
	 */
	int position;
	
	/**
	 * ChatItem的数据集合。
	 */
	List<ChatMessageDataEntity> entities;
	
	/**
	 * ChatItem的回调接口
	 */
	ChatItemCallback callback;
	
	/**
	 * 点击事件监听器。
	 */
	private View.OnClickListener clickListener;
	
	public EvaluateViewHolder(View itemView) {
		super(itemView);
		contentText = itemView.findViewById(R.id.evaluateContent);
		likeButton = itemView.findViewById(R.id.like);
		dislikeButton = itemView.findViewById(R.id.dislike);
		clickListener = new EvaluateClickListener(this);
	}
	
	public final void setPosition(int position) {
		this.position = position;
	}
	
	public final void setEntities(List<ChatMessageDataEntity> entities){
		this.entities = entities;
	}
	
	public final void setCallback(ChatItemCallback callback) {
		this.callback = callback;
	}
	
	/**
	 * Reattaching the shared listener on each bind is harmless, since it is the same object each
	 * time.
	 */
	public final void bindEvaluation(){
		contentText.setText(entities.get(0).getTitle1());
		
		likeButton.setOnClickListener(clickListener);
		dislikeButton.setOnClickListener(clickListener);
		if(TextUtils.isEmpty(entities.get(0).getTitle2())){
			likeButton.setBackgroundResource(R.drawable.evaluate_like_normal);
			dislikeButton.setBackgroundResource(R.drawable.evaluete_dislike_normal);
		}else{
			// A title2 other than "0" or "1" sets neither background here.
			switch(entities.get(0).getTitle2()){
			case "0":
				likeButton.setBackgroundResource(R.drawable.evaluate_like_normal);
				dislikeButton.setBackgroundResource(R.drawable.evaluate_dislike_click);
				break;
			case "1":
				likeButton.setBackgroundResource(R.drawable.evaluate_like_click);
				dislikeButton.setBackgroundResource(R.drawable.evaluete_dislike_normal);
				break;
			}
		}
		
	}
}
