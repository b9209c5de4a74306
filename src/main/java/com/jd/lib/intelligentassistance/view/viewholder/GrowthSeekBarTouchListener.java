/*
 * Consumes every touch on the growth seek bar by returning true from onTouch, so the bar only
 * shows progress and cannot be dragged.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.view.MotionEvent;
import android.view.View;

final class GrowthSeekBarTouchListener implements View.OnTouchListener {

    final GrowthViewHolder growthHolder;

    GrowthSeekBarTouchListener(GrowthViewHolder growthViewHolder) {
        growthHolder = growthViewHolder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
