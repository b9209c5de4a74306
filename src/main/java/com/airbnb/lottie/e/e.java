/*
 * Small static helpers: point addition, a floor-style integer modulo, clamping of floats and of
 * 0..255 channels, and a list-append step guarded by a key-path test.
 */
package com.airbnb.lottie.e;

import android.graphics.PointF;

import com.airbnb.lottie.a.a.j;

import java.util.List;

/**
 * Small math and key path helpers used throughout the library.
 */
public final class e {
    public static PointF a(PointF p1, PointF p2) {
        return new PointF(p1.x + p2.x, p1.y + p2.y);
    }

    /**
     * Modulo operator that matches return value and range for negative numbers.
     */
    static int a(float numX, float numY) {
        // Both arguments are truncated to int first. Example a(-1, 5): result is 0, the signs
        // differ and 0*5 != -1, so result becomes -1 and the return is -1 - (5 * -1) = 4, where %
        // would give -1.
        int x = (int) numX;
        int y = (int) numY;
        int result = x / y;
        if ((x ^ y) < 0 && result * y != x) {
            result--;
        }
        return x - (y * result);
    }

    public static float a(float number, float min, float max) {
        return Math.max(min, Math.min(max, number));
    }

    public static int a(int channel) {
        return Math.max(0, Math.min(255, channel));
    }

    public static void a(
            com.airbnb.lottie.c.e keyPath, int depth, List<com.airbnb.lottie.c.e> accumulator,
            com.airbnb.lottie.c.e currentPartialKeyPath, j content) {
        // The accumulator grows only when keyPath.c accepts content.b() at this depth; the added
        // entry is built from currentPartialKeyPath using content.b() and content.
        if (keyPath.c(content.b(), depth)) {
            accumulator
                    .add(currentPartialKeyPath.a(content.b()).a(content));
        }
    }
}
