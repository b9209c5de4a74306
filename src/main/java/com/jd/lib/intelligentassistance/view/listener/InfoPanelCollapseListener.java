package com.jd.lib.intelligentassistance.view.listener;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.jd.lib.intelligentassistance.view.ChatActionHandler;

/**
 * Registered as both listener and update listener: the screen receives every frame and the end.
 */
public final class InfoPanelCollapseListener implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    private ChatActionHandler screen;

    public InfoPanelCollapseListener(ChatActionHandler screen) {
        this.screen = screen;
    }

    @Override
    public void onAnimationStart(Animator animator) {}

    /**
     * Android also calls onAnimationEnd after cancel, so hideInfoPanelLayout runs for cancelled
     * animations too.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        screen.hideInfoPanelLayout();
    }

    @Override
    public void onAnimationCancel(Animator animator) {}

    @Override
    public void onAnimationRepeat(Animator animator) {}

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        screen.onCollapseUpdate(valueAnimator);
    }
}
