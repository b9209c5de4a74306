/*
 * On a see-more tap, empties the owner's table, rebuilds it with the next page from the current
 * offset, then tells the presenter through onAnotherClick.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.view.View;

final class PreferentialMoreClickListener implements View.OnClickListener {
    final PreferentialActivitiesViewHolder owner;

    PreferentialMoreClickListener(PreferentialActivitiesViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.clearItems();
        owner.showPage();
        owner.presenter.onAnotherClick();
    }
}
