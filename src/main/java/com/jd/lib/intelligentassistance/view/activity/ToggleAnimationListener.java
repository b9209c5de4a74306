/*
 * Animator listener that acts only when a run ends; its start, cancel and repeat callbacks do
 * nothing.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.animation.Animator;

/**
 * Mirrors the main activity's upgradeRewardShown flag to completed animation runs.
 */
final class ToggleAnimationListener implements Animator.AnimatorListener{
    final IntelligentAssistantMainActivity activity;

    ToggleAnimationListener(IntelligentAssistantMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Each end inverts the flag: false becomes true after one run and false again after two.
        // Android also calls onAnimationEnd after a cancel, so cancelled runs flip it too.
        activity.upgradeRewardShown = !activity.upgradeRewardShown;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {

    }

    @Override
    public final void onAnimationRepeat(Animator animation) {

    }
}
