/*
 * Shows a row holding only a waiting bar. Its looping animation starts when the holder is created,
 * since the holder has no bind step.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.view.view.WaitingBar;

public final class WaitingBarViewHolder extends RecyclerView.ViewHolder {

    public WaitingBar loadingBar;

    public WaitingBarViewHolder(View view) {
        super(view);
        loadingBar = view.findViewById(R.id.xd_load_waitbar);
        loadingBar.startLoop();
    }

}
