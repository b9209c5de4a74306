/*
 * Toggles audition of one timbre row. Clicking a row that isn't playing applies its tone, starts
 * its example through the adapter's player and marks that row as playing; clicking the playing row
 * stops it and clears the marker. The clicked view must carry its ChatTimbreEntity as its tag.
 */
package com.jd.lib.intelligentassistance.view.chat;

import android.view.View;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.model.entity.ChatTimbreEntity;
import com.jd.lib.intelligentassistance.view.viewholder.TimbreViewHolder;

final class TimbrePlayClickListener implements View.OnClickListener {
    final TimbreAdapter owner;
    final int position;
    final TimbreViewHolder holder;

    TimbrePlayClickListener(TimbreAdapter owner, int position, TimbreViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }
    @Override
    public final void onClick(View v) {
        if (owner.playingPosition != position) {
            owner.player.applyTone(((ChatTimbreEntity)v.getTag()).getToneId());
            owner.player.startAudition(((ChatTimbreEntity)v.getTag()).getToneId(), ((ChatTimbreEntity)v.getTag()).getToneExample());
            v.setBackgroundResource(R.drawable.timbre_playing);
            holder.showSpectrum();
            // Rebinds all rows so the row that was playing before goes back to the start-play
            // background; playingPosition is updated on the next line.
            owner.notifyDataSetChanged();
            owner.playingPosition = position;
        } else {
            owner.player.stopAudition(((ChatTimbreEntity)v.getTag()).getToneId());
            v.setBackgroundResource(R.drawable.timbre_start_play);
            holder.hideSpectrum();
            owner.playingPosition = -1;
        }
    }
}
