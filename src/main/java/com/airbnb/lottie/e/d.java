package com.airbnb.lottie.e;

/**
 * To keep track of an average from streaming input.
 */
public final class d {
    private float a;
    private int b;

    public final void a(float value) {
        a += value;
        b++;

        // avoid overflow.
        if (b == Integer.MAX_VALUE) {
            // Halving the sum and the count together keeps their ratio, so the average is
            // unchanged.
            a /= 2;
            b /= 2;
        }
    }
}
