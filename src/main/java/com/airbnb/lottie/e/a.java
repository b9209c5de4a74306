/*
 * Interpolates between two packed ARGB colors. Each RGB channel is unpacked to 0..1 and converted
 * from sRGB to linear light. The channels are then mixed by the fraction, converted back and
 * rescaled to 0..255. Alpha is mixed directly, without conversion. The two private helpers are the
 * inverse pair of the sRGB curve that the public method calls per channel.
 */
package com.airbnb.lottie.e;

/**
 * Blends two ARGB colors in linear color space.
 */
public final class a {
    // Linear channel value to sRGB.
    private static float a(float linear) {
        // The curve is piecewise: a straight line near zero, and a 1/2.4 power with offset above
        // the threshold.
        if (linear <= 0.0031308f) {
            return linear * 12.92f;
        } else {
            return (float) (Math.pow(linear, 1.0f / 2.4f) * 1.055f - 0.055f);
        }
    }

    // sRGB channel value to linear.
    private static float b(float srgb) {
        if (srgb <= 0.04045f) {
            return srgb / 12.92f;
        } else {
            return (float) Math.pow((srgb + 0.055f) / 1.055f, 2.4f);
        }
    }

    /**
     * Example: black and opaque white at 0.5 mix to linear 0.5, which converts back to about 188
     * per channel rather than 128.
     */
    public static int a(float fraction, int sourceColor, int destColor) {
        final float srcA = (sourceColor >> 24 & 0xff) / 255f;
        final float srcR = b((sourceColor >> 16 & 0xff) / 255f);
        final float srcG = b((sourceColor >> 8 & 0xff) / 255f);
        final float srcB = b((sourceColor & 0xff) / 255f);

        final float dstA = (destColor >> 24 & 0xff) / 255f;
        final float dstR = b((destColor >> 16 & 0xff) / 255f);
        final float dstG = b((destColor >> 8 & 0xff) / 255f);
        final float dstB = b((destColor & 0xff) / 255f);

        final float outR = a(srcR + (dstR - srcR) * fraction) * 0xff;
        final float outG = a(srcG + (dstG - srcG) * fraction) * 0xff;
        final float outB = a(srcB + (dstB - srcB) * fraction) * 0xff;

        final float outA = srcA + (dstA - srcA) * fraction;

        return Math.round(outA * 0xff) << 24 |
                Math.round(outR) << 16 |
                Math.round(outG) << 8 |
                Math.round(outB);
    }
}
