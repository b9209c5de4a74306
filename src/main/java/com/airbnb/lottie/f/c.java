package com.airbnb.lottie.f;

/**
 * Data class for holding a scale value with an x and y component.
 */
public final class c {
    private final float a;
    private final float b;

    public c(float scaleX, float scaleY) {
        this.a = scaleX;
        this.b = scaleY;
    }

    /**
     * No scaling on either axis.
     */
    public c() {
        this(1f, 1f);
    }

    public final float a() {
        return a;
    }

    public final float b() {
        return b;
    }

    /**
     * Example: new c(2, 1.5) prints "2.0x1.5".
     */
    @Override public final String toString() {
        return a + "x" + b;
    }
}
