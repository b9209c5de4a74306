/*
 * Handles clicks on a list page: back closes the page, and every other view opens the item whose
 * index is stored in its tag.
 */
package com.jd.lib.intelligentassistance.view.listener;

import android.view.View;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.view.ConfigListView;

public final class ItemClickListener implements View.OnClickListener{

    private ConfigListView screen;

    public ItemClickListener(ConfigListView screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            screen.closePage();
        } else {
            // Any non-back view without an Integer tag throws here, because the cast and unboxing
            // always run.
            screen.openItem(((Integer) view.getTag()).intValue());
        }
    }
}
