/*
 * Lists voice timbres with two independent markers: selectedPosition chooses selected or normal
 * binding, and playingPosition chooses the playing or idle preview background and spectrum. Both
 * start at -1, meaning none. The click listeners created on every bind capture the row position
 * and change these fields directly, and they also use this adapter's player and listener.
 */
package com.jd.lib.intelligentassistance.view.chat;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.model.entity.ChatTimbreEntity;
import com.jd.lib.intelligentassistance.view.SourceView;
import com.jd.lib.intelligentassistance.view.viewholder.TimbreViewHolder;

import java.util.List;

public final class TimbreAdapter extends RecyclerView.Adapter<TimbreViewHolder> {

    private List<ChatTimbreEntity> timbres;
    /**
     * Notified with the tapped position by TimbreSelectClickListener, so it must be set before any
     * row is tapped.
     */
    OnTimbreSelectListener listener;
    int selectedPosition = -1;
    SourceView player;

    /**
     * A single index, so at most one row shows as playing at a time.
     */
    int playingPosition = -1;

    public interface OnTimbreSelectListener {
        /**
         * 选中状态
         * @param position
         */
        void onSelected(int position);
    }

    /**
     * 初始化
     * @param player 用于播放
     * @param timbres 要展示的音色列表
     */
    public TimbreAdapter(SourceView player, List<ChatTimbreEntity> timbres) {
        this.player = player;
        this.timbres = timbres;
    }

    /**
     * 设置选中项目
     * @param position 选中位置
     */
    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public final TimbreViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_timbre_view_item, null);
        // Inflated without a parent, so the row gets explicit params: full width, and the height
        // from configItemRowHeight.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)parent.getContext().getResources().getDimension(R.dimen.configItemRowHeight));
        v.setLayoutParams(params);
        return new TimbreViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(final TimbreViewHolder viewHolder, final int position) {
        if (selectedPosition == position) {
            viewHolder.bindSelected(timbres.get(position));
        } else {
            viewHolder.bindNormal(timbres.get(position));
        }
        if (playingPosition == position) {
            viewHolder.setPreviewBackground(R.drawable.timbre_playing);
            viewHolder.showSpectrum();
        } else {
            viewHolder.setPreviewBackground(R.drawable.timbre_start_play);
            viewHolder.hideSpectrum();
        }
        // New listeners are created on each bind, so they capture the position this holder shows
        // now, not the one it showed before recycling.
        viewHolder.setPreviewClickListener(new TimbrePlayClickListener(this, position, viewHolder));
        viewHolder.itemView.setOnClickListener(new TimbreSelectClickListener(this, position));
    }

    /**
     * 清除正在播放的位置
     */
    public final void clearPlaying() {
        // Resets the marker without notifying; the caller must refresh the adapter for rows to
        // drop the playing look.
        this.playingPosition = -1;
    }

    @Override
    public final int getItemCount() {
        return timbres == null ? 0 : timbres.size();
    }

    public final void setOnTimbreSelectListener(TimbreAdapter.OnTimbreSelectListener listener) {
        this.listener = listener;
    }
}
