/*
 * Update listener that copies each animated float into its animator's progress field, unless that
 * animator's flag a is set.
 */
package com.airbnb.lottie.e;

import android.animation.ValueAnimator;

final class c implements ValueAnimator.AnimatorUpdateListener {
    final b a;

    c(b animator) {
        a = animator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (!a.a) {
            a.d = (float) animation.getAnimatedValue();
        }
    }
}
