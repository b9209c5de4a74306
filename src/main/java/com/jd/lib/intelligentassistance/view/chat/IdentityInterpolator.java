/*
 * Linear time interpolator: getInterpolation returns the elapsed fraction unchanged, so an
 * animation using it advances evenly, with 0.25 mapping to 0.25.
 */
package com.jd.lib.intelligentassistance.view.chat;

import android.animation.TimeInterpolator;

/**
 * 插值器
 */
final class IdentityInterpolator implements TimeInterpolator {
    /**
     * 父适配器
     */
    final ChatMessageAdapter owner;

    /**
     * 初始化
     * @param owner 父适配器
     */
    IdentityInterpolator(ChatMessageAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final float getInterpolation(float input) {
        return input;
    }
}
