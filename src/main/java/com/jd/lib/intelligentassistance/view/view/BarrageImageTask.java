/*
 * Runnable that picks a random size for the barrage's head image and starts loading it, with an
 * ImageLoadListener that reaches the BarrageView through this task.
 */
package com.jd.lib.intelligentassistance.view.view;

import com.jd.lib.intelligentassistance.R;
import com.weltetia.common.utils.JDImageUtils;

/**
 * 用于加载headimage的
 */
final class BarrageImageTask implements Runnable {
    final BarrageView barrage;

    BarrageImageTask(BarrageView barrageView) {
        this.barrage=barrageView;
    }

    @Override
    public final void run() {
        // The size is the first dimension plus a random value below the second, so with 60 px and
        // 15 px it falls in 60..74; the second must resolve to more than 0 px for nextInt.
        barrage.bitmapMaxSize = barrage.getResources().getDimensionPixelOffset(R.dimen.dimen_24) +
                barrage.random.nextInt(barrage.getResources().getDimensionPixelOffset(R.dimen
                        .dimen_6));
        JDImageUtils.loadImage(barrage.text, barrage.bitmapMaxSize, barrage.bitmapMaxSize,
                new ImageLoadListener(this));
    }
}
