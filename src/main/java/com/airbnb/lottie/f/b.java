package com.airbnb.lottie.f;

import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;

/**
 * Base value wrapper class.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public abstract class b<T> {
    @Nullable
    com.airbnb.lottie.a.b.a<?, ?> a;

    @Nullable
    private T b = null;

    /**
     * Returns the stored value if one is set, otherwise {@link #a()}.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final T b() {
        // A null stored value falls through to a(), so null cannot act as an explicit value.
        if (b == null) {
            return a();
        }
        return b;
    }

    /**
     * Returns the wrapped value.
     */
    public abstract T a();

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final void a(@Nullable com.airbnb.lottie.a.b.a<?, ?> animation) {
        // Passing null detaches the animation.
        this.a = animation;
    }
}
