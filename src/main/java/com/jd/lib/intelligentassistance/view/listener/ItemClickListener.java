package com.jd.lib.intelligentassistance.view.listener;

import android.view.View;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.view.ConfigListView;

public final class ItemClickListener implements View.OnClickListener{

    private ConfigListView presenter;

    public ItemClickListener(ConfigListView presenter) {
        this.presenter = presenter;
    }

    /**
     * Every view except back must carry an Integer tag holding the item index. A missing tag
     * throws on unboxing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            presenter.onLoadStart();
        } else {
            presenter.onPageChanged(((Integer) view.getTag()).intValue());
        }
    }
}
