/*
 * Receives the result of the head image load started by BarrageImageTask and passes it to that
 * task's BarrageView. Failure and cancellation hide the view, and a completed load starts the
 * image barrage with the bitmap. The start of loading needs no action.
 */
package com.jd.lib.intelligentassistance.view.view;

import android.graphics.Bitmap;
import android.view.View;

import com.weltetia.app.util.image.assist.JDFailReason;
import com.weltetia.app.util.image.listener.JDImageLoadingListener;

/**
 * 加载头像的回调
 */
final class ImageLoadListener implements JDImageLoadingListener {
    final BarrageImageTask loader;

    ImageLoadListener(BarrageImageTask loader) {
        this.loader = loader;
    }

    @Override
    public final void onLoadingStarted(String s, View view) {

    }

    @Override
    public final void onLoadingFailed(String s, View view, JDFailReason jdFailReason) {
        // Hiding is the only response to a failure; no barrage is started.
        loader.barrage.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingComplete(String s, View view, Bitmap bitmap) {
        // A null bitmap hides the view, but startImageBarrage is still called in both cases.
        if (bitmap == null){
            loader.barrage.setVisibility(View.GONE);
        }
        loader.barrage.startImageBarrage(bitmap);
    }

    @Override
    public final void onLoadingCancelled(String s, View view) {

        loader.barrage.setVisibility(View.GONE);
    }
}
