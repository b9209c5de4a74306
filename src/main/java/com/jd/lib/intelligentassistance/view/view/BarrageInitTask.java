/*
 * Builds one randomized text item per entry of the barrage's text array, adds the items to the
 * BarrageView, then resets its timing and hands the view to its executor to run. Nothing happens
 * until the view has a width, since that width is every item's start x. Each item starts 400 to
 * 599 ms after the one before it.
 */
package com.jd.lib.intelligentassistance.view.view;

import android.graphics.Color;

/**
 * 初始化弹幕文本
 */
final class BarrageInitTask implements Runnable {
    final BarrageView barrage;

    BarrageInitTask(BarrageView barrageView) {
        this.barrage = barrageView;
    }

    /**
     * 创建文本实例
     */
    @Override
    public final void run() {
        if (barrage.viewWidth == 0){
            return;
        }
        final int count = barrage.barrageTexts.length;
        final int charCount = barrage.barrageTexts.length;
        int startDelay = 0;
        BarrageView.BarrageItem item;
        for (int i = 0; i < charCount; i++) {
            item = barrage.new BarrageItem();
            // Texts are picked with replacement, so some may repeat and others be skipped; the
            // index stays below count because Math.random is below 1.
            String text = barrage.barrageTexts[(int) (Math.random() * count)];
            int textSize = (int) (barrage.baseSize + (barrage.textSize - barrage.baseSize) * Math.random());
            item.text=text;
            item.textSize=textSize;
            barrage.measureItem(item);
            item.color = Color.rgb(barrage.random.nextInt(256),
                    barrage.random.nextInt(256), barrage.random.nextInt(256));
            item.duration = (int) (barrage.mediumDuration + (barrage.slowDuration -
                    barrage.mediumDuration) * Math.random());
            // Lanes run from 1 to maxLanes, so the top lane sits one charWidth down. maxLanes must
            // be positive or nextInt throws.
            item.lane = barrage.random.nextInt(barrage.maxLanes) + 1;
            item.delay = startDelay;
            item.y = item.lane * barrage.charWidth;
            item.x = barrage.viewWidth;
            startDelay += (int) (200 * Math.random()) + 400;
            barrage.items.add(item);
        }

        //设置初始化时间
        barrage.startTime = System.currentTimeMillis();
        barrage.stopping = false;
        // Text items: the draw loop takes the text branch.
        barrage.hasContent = false;
        // 在线程池中执行
        barrage.executor.execute(barrage);
    }
}
