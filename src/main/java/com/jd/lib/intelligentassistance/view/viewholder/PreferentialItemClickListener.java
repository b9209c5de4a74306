/*
 * Passes a tapped activity row to the owner's listener with the entity at the row's tag index,
 * that index and the owner's clickedPosition.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.view.View;

final class PreferentialItemClickListener implements View.OnClickListener {

    final PreferentialActivitiesViewHolder owner;

    PreferentialItemClickListener(PreferentialActivitiesViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onChatItemClick(v, owner.items.get((Integer) v.getTag()),
                (Integer) v.getTag(), owner.clickedPosition);
    }

}
