/*
 * Drives the info panel's expand animation on a ChatActionHandler. The panel layout is shown as
 * soon as the animator starts, and then each frame's ValueAnimator goes to onExpandUpdate, where
 * the handler can read the current animated value.
 */
package com.jd.lib.intelligentassistance.view.listener;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.jd.lib.intelligentassistance.view.ChatActionHandler;

/**
 * Forwards only start and per-frame updates. End, cancel and repeat are ignored, so no completion
 * signal comes from here.
 */
public final class InfoPanelExpandListener implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    private ChatActionHandler screen;

    public InfoPanelExpandListener(ChatActionHandler screen) {
        this.screen = screen;
    }

    /**
     * Showing the layout here, before the first frame, means every onExpandUpdate call happens
     * while the panel is already shown.
     */
    @Override
    public void onAnimationStart(Animator animator) {
        screen.showInfoPanelLayout();
    }

    @Override
    public void onAnimationEnd(Animator animator) {

    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator itself is passed, not its value, so the handler chooses how to read it.
        screen.onExpandUpdate(valueAnimator);
    }
}
