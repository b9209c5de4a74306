package com.jd.lib.intelligentassistance.view.view;

import android.support.annotation.Nullable;

final class PagerLottieListener implements com.airbnb.lottie.p {
    final ExtendFunctionViewPager pager;

    PagerLottieListener(ExtendFunctionViewPager pager) {
        this.pager=pager;
    }

    /**
     * Called when the composition successfully loads or is ready.
     */
    @Override
    public final void a(@Nullable com.airbnb.lottie.i composition) {
        // The composition may be null, as annotated; it is passed to pager.lottieView unchanged.
        pager.lottieView.a(composition);
    }
}
