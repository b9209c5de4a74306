/*
 * Turns a Runnable into an animation listener. Only the end callback does any work: it runs the
 * Runnable given at construction each time an attached animation ends, while start and repeat are
 * ignored.
 */
package com.jd.lib.intelligentassistance.view.view;

import android.view.animation.Animation;

/**
 * 动画事件监听器
 * <p>
 * 动画结束时执行指定的Runnable
 */
final class RunOnAnimationEndListener implements Animation.AnimationListener
{
    /** 主绘制对象 */
    final SpeechRecordView recordView;
    /** 动画结束时执行的Runnable */
    final Runnable onEnd;

    /**
     * 构造方法
     *
     * @param aView   主绘制对象
     * @param aOnEnd  结束的Runnable
     */
    RunOnAnimationEndListener(final SpeechRecordView aView, final Runnable aOnEnd)
    {
        recordView = aView;
        onEnd = aOnEnd;
    }

    @Override
    public final void onAnimationStart(final Animation animation)
    {
        // not required
    }

    @Override
    public final void onAnimationEnd(final Animation animation)
    {
        // There is no null check here, so onEnd must be non-null by the time the animation ends.
        onEnd.run();
    }

    @Override
    public final void onAnimationRepeat(final Animation animation)
    {
    }
}
