/*
 * Static graphics helpers. They build a line or cubic between two points, estimate a matrix's
 * scale, and trim a path to a sub-range that may wrap past its ends. They also compare a version,
 * fold sizes into an int key, read the animator duration scale and cache display density. The
 * scale and trim methods reuse the static PathMeasure, scratch Paths and float array, so their
 * calls must not overlap across threads.
 */
package com.airbnb.lottie.e;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.Nullable;

import com.airbnb.lottie.a.a.t;
import com.airbnb.lottie.d_2;
import com.airbnb.lottie.i;

public final class f {

    private static final PathMeasure a = new PathMeasure();
    private static final Path b = new Path();
    private static final Path c = new Path();
    private static final float[] d = new float[4];
    private static final float e_3 = (float) Math.sqrt(2.0);

    // Cached display density, -1 until first read.
    private static float f = -1;

    /**
     * Utility method to create a screen space path from 2 points
     */
    public static Path a(PointF startPoint, PointF endPoint, PointF cp1, PointF cp2) {
        Path path = new Path();
        path.moveTo(startPoint.x, startPoint.y);
        // Control points are offsets from their endpoints; a cubic is drawn only when both exist
        // and at least one is non-zero, otherwise a straight line.
        if (cp1 != null && cp2 != null && (cp1.length() != 0 || cp2.length() != 0)) {
            path.cubicTo(startPoint.x + cp1.x, startPoint.y + cp1.y, endPoint.x + cp2.x,
                    endPoint.y + cp2.y, endPoint.x, endPoint.y);
        } else {
            path.lineTo(endPoint.x, endPoint.y);
        }
        return path;
    }

    /**
     * Example: scale (2, 4) maps the diagonal to (2√2, 4√2), length √40 ≈ 6.32, so the result is
     * about 3.16; a uniform scale of 3 gives exactly 3.
     */
    public static float a(Matrix matrix) {
        // maps a diagonal of length 2 and measures it
        d[0] = 0f;
        d[1] = 0f;
        d[2] = e_3;
        d[3] = e_3;
        matrix.mapPoints(d);
        return (float) Math.hypot(d[2] - d[0], d[3] - d[1]) / 2;
    }

    public static void a(Path path, @Nullable t trimPath) {
        if (trimPath == null) {
            return;
        }

        // The first two values are divided by 100 and the third by 360 to give the fractions the
        // overload below expects.
        a(path,
                ((Float) trimPath.d().e()) / 100f,
                ((Float) trimPath.e().e()) / 100f,
                ((Float) trimPath.f().e()) / 360f);
    }

    public static void a(Path path, float start, float end, float offset) {
        // Every exit below calls d_2.c with this same label, pairing with this call.
        d_2.b("applyTrimPathIfNeeded");
        a.setPath(path, false);

        float length = a.getLength();
        if (start == 1f && end == 0f) {
            d_2.c("applyTrimPathIfNeeded");
            return;
        }
        // Paths shorter than one unit, or a range within 0.01 of covering the whole path, are left
        // unchanged.
        if (length < 1f || Math.abs(end - start - 1) < 0.01) {
            d_2.c("applyTrimPathIfNeeded");
            return;
        }

        // Example: length 100, start 0.2, end 0.9, offset 0.5 gives 20..90, shifted to 70..140;
        // only the end passes the length, so the segment 70..100 is later joined with 0..40.
        float start1 = start * length;
        float end1 = end * length;
        float newStart = Math.min(start1, end1);
        float newEnd = Math.max(start1, end1);

        float offsetValue = offset * length;
        newStart += offsetValue;
        newEnd += offsetValue;

        // If the trim path has rotated around the path, we need to shift it back.
        if (newStart >= length && newEnd >= length) {
            newStart = e.a(newStart, length);
            newEnd = e.a(newEnd, length);
        }

        // A negative offset can push either end below zero; the floor-style modulo maps it into
        // 0..length, e.g. -30 on length 100 becomes 70.
        if (newStart < 0) {
            newStart = e.a(newStart, length);
        }
        if (newEnd < 0) {
            newEnd = e.a(newEnd, length);
        }

        // An empty trim range clears the path.
        if (newStart == newEnd) {
            path.reset();
            d_2.c("applyTrimPathIfNeeded");
            return;
        }
        // After wrapping the start may lie past the end; moving it one length back makes the range
        // run through zero, e.g. 80..30 becomes -20..30.
        if (newStart >= newEnd) {
            newStart -= length;
        }

        b.reset();
        // PathMeasure clamps distances to 0..length, so the part of the range outside the path is
        // dropped here and added by the wrap step below.
        a.getSegment(newStart, newEnd, b, true);

        // Segments wrapping past either end of the path are joined back together.
        if (newEnd > length) {
            c.reset();
            a.getSegment(0, (float) newEnd % length, c, true);
            b.addPath(c);
        } else if (newStart < 0) {
            c.reset();
            a.getSegment(newStart + length, length, c, true);
            b.addPath(c);
        }
        // The caller's path is overwritten in place with the trimmed result.
        path.set(b);
        d_2.c("applyTrimPathIfNeeded");
    }

    // True when the version is at least 4.5.0.
    public static boolean a(i version) {
        return version.d() >= 4 &&
                (version.d() > 4 ||
                        (version.e() >= 5 &&
                                (version.e() > 5 || version.f() >= 0)
                        ));
    }

    /**
     * Starts at 17 and multiplies by 31 and each non-zero argument, truncating to int each step.
     * Example (2, 0, 1, 1): 17*31*2 = 1054, height is skipped, then 32674, then 1012894.
     */
    public static int a(float width, float height, float scaleX, float scaleY) {
        int result = (width != 0 ? (int) (17f * 31f * width) : 17);
        result = (height != 0 ? (int) (result * 31 * height) : result);
        result = (scaleX != 0 ? (int) (result * 31 * scaleX) : result);
        result = (scaleY != 0 ? (int) (result * 31 * scaleY) : result);
        return result;
    }

    public static float a(Context context) {
        // From API 17 this setting is read from Settings.Global, before that from Settings.System;
        // 1 is the default when it is unset.
        if (Build.VERSION.SDK_INT >= 17) {
            return Settings.Global.getFloat(context.getContentResolver(),
                    Settings.Global.ANIMATOR_DURATION_SCALE, 1f);
        } else {
            //noinspection deprecation
            return Settings.System.getFloat(context.getContentResolver(),
                    Settings.System.ANIMATOR_DURATION_SCALE, 1f);
        }
    }

    public static float a() {
        //noinspection ConstantConditions
        if (f == -1) {
            f = Resources.getSystem().getDisplayMetrics().density;
        }
        return f;
    }
}
