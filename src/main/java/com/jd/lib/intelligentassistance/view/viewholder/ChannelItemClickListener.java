/*
 * Forwards a row click to the owner's callback, using the row's Integer tag as the index into the
 * owner's item list and passing the owner's current mode.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.view.View;

final class ChannelItemClickListener implements View.OnClickListener {

    final ChannelDirectViewHolder owner;

    ChannelItemClickListener(ChannelDirectViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.callback.onChatItemClick(v, owner.items.get((Integer) v.getTag()), (Integer) v
                .getTag(), owner.mode);
    }
}
