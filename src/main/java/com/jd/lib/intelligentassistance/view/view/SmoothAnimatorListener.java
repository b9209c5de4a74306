/*
 * Ends a zoom run of SmoothTouchImageView. A zoom-in returns the view to its resting mode, a
 * zoom-out keeps MODE_OUT, and in both cases the listener gets the resulting mode.
 */
package com.jd.lib.intelligentassistance.view.view;

import android.animation.Animator;

final class SmoothAnimatorListener implements Animator.AnimatorListener {
    final SmoothTouchImageView view;
    /**
     * The mode when the run started, since view.mode can be set again by a later zoom.
     */
    final int mode;

    SmoothAnimatorListener(SmoothTouchImageView smoothTouchImageView, int currentMode) {
        this.view = smoothTouchImageView;
        this.mode = currentMode;
    }

    @Override
    public final void onAnimationStart(Animator animation) {

    }

    @Override
    public final void onAnimationRepeat(Animator animation) {

    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if(mode==SmoothTouchImageView.MODE_IN){
            view.mode = SmoothTouchImageView.MODE_NONE;
        }
        if(view.listener != null){
            view.listener.onStateChanged(view.mode);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {

    }
}
