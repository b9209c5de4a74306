package com.airbnb.lottie.e;

import android.animation.ValueAnimator;
import android.support.annotation.FloatRange;

/**
 * Animates between progress percentage values.
 *
 * <p>Allows for partial specification of an animation with a start/end progress.
 */
public final class b extends ValueAnimator {
    // When set, animated values are no longer written to the progress.
    boolean a = false;

    // Speed; negative values play in reverse.
    private float c = 1f;
    // Current progress.
    @FloatRange(from = 0, to = 1)
    float d = 0;
    // Duration of the full range at speed 1.
    private float b;
    // Lower progress bound.
    @FloatRange(from = 0, to = 1)
    private float e_3 = 0;
    // Upper progress bound.
    @FloatRange(from = 0, to = 1)
    private float f = 1;

    /**
     * A null interpolator makes ValueAnimator interpolate linearly, so progress moves evenly with
     * time. e() then sets the duration and value range.
     */
    public b() {
        setInterpolator(null);
        addUpdateListener(new c(this));
        e();
    }

    /**
     * Makes the update listener ignore further animated values.
     */
    public final void a() {
        a = true;
    }

    public final void a(float baseDuration) {
        b = baseDuration;
        e();
    }

    public final float b() {
        return d;
    }

    /**
     * Clamps the progress to the bounds and seeks the animator to the matching time. In reverse,
     * the time is measured from f. Example: bounds 0.2..0.6 and progress 0.5 give fraction 0.75.
     */
    public final void b(@FloatRange(from = 0, to = 1) float progress) {
        progress = e.a(progress, e_3, f);
        d = progress;

        float adjustedProgress = d() ? (f - progress) : (progress - e_3);
        float range = Math.abs(f - e_3);
        float fraction = adjustedProgress / range;

        // Until a duration exists, only d is updated.
        if (getDuration() > 0) {
            setCurrentPlayTime(Math.round(fraction * getDuration()));
        }
    }

    /**
     * Seeks to the start point for the current direction: f when reversed, e_3 otherwise.
     */
    public final void c() {
        start();
        b(d() ? f : e_3);
    }

    private boolean d() {
        return c < 0f;
    }

    /**
     * Example: base 1000, bounds 0.2..0.6 and speed 2 give 200 ms. Re-applying d keeps the
     * position after the range changes.
     */
    private void e() {
        setDuration((long) (b * (f - e_3) / Math.abs(c)));
        setFloatValues(c < 0 ? f : e_3, c < 0 ? e_3 : f);
        b(d);
    }
}
