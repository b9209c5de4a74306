/*
 * Applies a loaded Lottie composition to the pager's lottieView as soon as it is ready, passing it
 * on unchanged even when the loader reports null.
 */
package com.jd.lib.intelligentassistance.view.view;

import android.support.annotation.Nullable;

final class PagerLottieListener implements com.airbnb.lottie.OnCompositionLoadedListener {
    final ExtendFunctionViewPager pager;

    PagerLottieListener(ExtendFunctionViewPager pager) {
        this.pager=pager;
    }

    /**
     * Called when the composition successfully loads or is ready.
     */
    @Override
    public final void onCompositionLoaded(@Nullable com.airbnb.lottie.LottieComposition composition) {
        pager.lottieView.setComposition(composition);
    }
}
