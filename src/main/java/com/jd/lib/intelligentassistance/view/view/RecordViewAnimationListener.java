package com.jd.lib.intelligentassistance.view.view;

import android.view.animation.Animation;

/**
 * 绘制对象动画事件监听器
 * <p>
 * 动画结束时，如果仍处于录音状态，则重置录音状态
 */
final class RecordViewAnimationListener implements Animation.AnimationListener
{
    /** 主绘制对象 */
    final SpeechRecordView recordView;

    /**
     * 构造方法
     *
     * @param aView 主绘制对象
     */
    RecordViewAnimationListener(final SpeechRecordView aView)
    {
        recordView = aView;
    }

    @Override
    public final void onAnimationStart(final Animation animation)
    {
        // not required
    }

    @Override
    public final void onAnimationEnd(final Animation animation)
    {
        // The flag is read when the animation ends, so the ripple restarts only if recording is
        // still on at that moment; repeats trigger nothing.
        if (recordView.recording)
        {
            recordView.startRippleAnimation();
        }
    }

    @Override
    public final void onAnimationRepeat(final Animation animation)
    {
    }
}
