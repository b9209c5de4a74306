/*
 * Copies each frame of the zoom animator into the SmoothTouchImageView's state and backdrop alpha,
 * then requests a redraw so onDraw paints the new frame.
 */
package com.jd.lib.intelligentassistance.view.view;

import android.animation.ValueAnimator;
import android.app.Activity;

final class SmoothUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final SmoothTouchImageView view;

    SmoothUpdateListener(SmoothTouchImageView smoothTouchImageView) {
        this.view = smoothTouchImageView;
    }

    @Override
    public final synchronized void onAnimationUpdate(ValueAnimator animation) {
        // state exists here because onDraw starts the animator only after building it.
        view.state.scale = (Float) animation.getAnimatedValue("scale");
        view.state.bounds.left = (Float) animation.getAnimatedValue("left");
        view.state.bounds.top = (Float) animation.getAnimatedValue("top");
        view.state.bounds.width = (Float) animation.getAnimatedValue("width");
        view.state.bounds.height = (Float) animation.getAnimatedValue("height");
        view.alpha  = (Integer) animation.getAnimatedValue("alpha");
        view.invalidate();
        ((Activity) view.getContext()).getWindow().getDecorView().invalidate();
    }
}
