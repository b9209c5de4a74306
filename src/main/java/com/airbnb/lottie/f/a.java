package com.airbnb.lottie.f;

/**
 * Wrapper holding a fixed value.
 */
public final class a<T> extends b<T> {
    private final T b;

    public a(T value) {
        this.b = value;
    }

    /**
     * Returns exactly the constructor argument, including null.
     */
    @Override
    public final T a() {
        return b;
    }
}
