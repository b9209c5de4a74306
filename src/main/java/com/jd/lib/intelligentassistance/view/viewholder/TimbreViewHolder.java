/*
 * Shows one voice option: a selection mark, its name, a preview button and a spectrum view.
 * bindSelected and bindNormal differ only in the selection icon. Both store the entity as the
 * preview button's tag, so the shared preview listener can tell which voice was tapped. The
 * spectrum starts hidden and is shown and restarted through showSpectrum during a preview, then
 * hidden again through hideSpectrum.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.model.entity.ChatTimbreEntity;
import com.jd.lib.intelligentassistance.view.view.FrequencySpectrumView;

/**
 * 声音切换Item布局的ViewHolder。
 */
public final class TimbreViewHolder extends RecyclerView.ViewHolder {

	/**
	 * 选中标记
	 */
	private ImageView selectIcon;
	
	/**
	 * 音色名称
	 */
	private TextView timbreName;
	
	/**
	 * 试听按钮
	 */
	private ImageButton previewButton;
	
	/**
	 * 音频频谱View
	 */
	private FrequencySpectrumView spectrumView;
	
	public TimbreViewHolder(View itemView) {
		super(itemView);
		selectIcon = itemView.findViewById(R.id.selectIcon);
		timbreName = itemView.findViewById(R.id.timbreName);
		previewButton = itemView.findViewById(R.id.preview);
		spectrumView = itemView.findViewById(R.id.frequencySpectrumView);
		// INVISIBLE keeps the view's space, so showing or hiding the spectrum does not shift the
		// row.
		spectrumView.setVisibility(View.INVISIBLE);
		
		// Three colours from resources, resolved with the item's context, are passed to the
		// spectrum view once.
		spectrumView.setColors(new int[]{
				ContextCompat.getColor(itemView.getContext(), R.color.chat_timbre_preview_color1),
				ContextCompat.getColor(itemView.getContext(), R.color.chat_timbre_preview_color2),
				ContextCompat.getColor(itemView.getContext(), R.color.chat_timbre_preview_color3)});
		spectrumView.setNarrowStroke();
		spectrumView.setBarSpacing();
	}
	
	/**
	 * 绑定选中状态
	 * 
	 * @param chatTimbreEntity 声音音色Entity信息
	 */
	public final void bindSelected(ChatTimbreEntity chatTimbreEntity){
		selectIcon.setImageResource(R.drawable.timbre_item_check);
		timbreName.setText(chatTimbreEntity.getName());
		previewButton.setTag(chatTimbreEntity);
	}
	
	/**
	 * 绑定未选中状态
	 * 
	 * @param chatTimbreEntity 声音音色Entity信息
	 */
	public final void bindNormal(ChatTimbreEntity chatTimbreEntity){
		selectIcon.setImageResource(R.drawable.timbre_item_normal);
		timbreName.setText(chatTimbreEntity.getName());
		previewButton.setTag(chatTimbreEntity);
	}
	
	/**
	 * 设置试听监听器
	 * 
	 * @param previewClickListener 试听监听器
	 */
	public final void setPreviewClickListener(View.OnClickListener previewClickListener){
		previewButton.setOnClickListener(previewClickListener);
	}
	
	/**
	 * 设置试听按钮的背景
	 * @param resId 背景资源ID
	 */
	public final void setPreviewBackground(int resId){
		previewButton.setBackgroundResource(resId);
	}
	
	/**
	 * 显示音频频谱View
	 */
	public final void showSpectrum(){
		spectrumView.setVisibility(View.VISIBLE);
		// The animation is restarted on every show, so each preview starts from the beginning.
		spectrumView.restartAnimation();
	}
	
	/**
	 * 隐藏音频频谱View
	 */
	public final void hideSpectrum(){
		spectrumView.setVisibility(View.INVISIBLE);
	}
	
}
