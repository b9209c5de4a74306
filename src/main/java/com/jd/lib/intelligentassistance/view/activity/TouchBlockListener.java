/*
 * Consumes every touch on the view it is attached to.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.view.MotionEvent;
import android.view.View;

final class TouchBlockListener implements View.OnTouchListener{

    final IntelligentAssistantMainActivity activity;

    TouchBlockListener(IntelligentAssistantMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Returning true skips the view's own touch handling, so its click listeners never fire.
        return true;
    }
}
