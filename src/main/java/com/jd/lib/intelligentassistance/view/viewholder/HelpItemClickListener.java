/*
 * Forwards a click on a help table row to the holder's callback, passing the entity at the row's
 * tag, that tag as the index, and the holder's mode.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.view.View;

final class HelpItemClickListener implements View.OnClickListener {
    final HelpTableViewHolder owner;

    HelpItemClickListener(HelpTableViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.clickListener.onChatItemClick(v, owner.entities.get((int) v.getTag()), (int) v.getTag(), owner.mode);
    }
}
