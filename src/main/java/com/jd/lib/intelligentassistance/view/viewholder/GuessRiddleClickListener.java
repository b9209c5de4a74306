/*
 * Forwards a click on a riddle image to the holder's ChatItemCallback, passing the bound message,
 * a fixed 0 and the holder's position. The callback and position are read from the holder at click
 * time, so they must be set before the click.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.view.View;

import com.jd.lib.intelligentassistance.model.entity.ChatMessageDataEntity;

final class GuessRiddleClickListener implements View.OnClickListener {
    final GuessRiddleViewHolder holder;
    final ChatMessageDataEntity chatMessageDataEntity;

    GuessRiddleClickListener(GuessRiddleViewHolder holder, ChatMessageDataEntity chatMessageDataEntity) {
        this.holder = holder;
        this.chatMessageDataEntity = chatMessageDataEntity;
    }

    @Override
    public void onClick(View view) {
        holder.clickListener.onChatItemClick(view, chatMessageDataEntity, 0, holder.position);
    }
}
