/*
 * Gesture listener for the image viewer that treats a confirmed single tap as back, leaving double
 * taps unhandled.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class SmoothImageTapListener implements GestureDetector.OnDoubleTapListener {
    private final SmoothImageActivity activity;

    SmoothImageTapListener(SmoothImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        activity.onBackPressed();
        // Returns false even after acting on the tap, so the event is reported as not consumed.
        return false;
    }
}
