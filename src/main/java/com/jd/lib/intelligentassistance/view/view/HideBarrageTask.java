/*
 * Runnable form of hiding the barrage view, setting it GONE when run.
 */
package com.jd.lib.intelligentassistance.view.view;

import android.view.View;

/**
 * 隐藏的逻辑
 */
final class HideBarrageTask implements Runnable {
    final BarrageView barrage;

    HideBarrageTask(BarrageView barrageView) {
        this.barrage = barrageView;
    }

    @Override
    public final void run() {
        barrage.setVisibility(View.GONE);
    }
}
