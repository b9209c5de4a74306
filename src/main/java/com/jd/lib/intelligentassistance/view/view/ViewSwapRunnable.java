package com.jd.lib.intelligentassistance.view.view;

import android.view.View;

/**
 * 视图变换类
 * <p>
 * 隐藏一个View并显示另一个View，之后执行相应的Runnable
 */
final class ViewSwapRunnable implements Runnable
{
    /** 主绘制对象 */
    final SpeechRecordView recordView;
    /** 隐藏的View */
    final View firstView;
    /** 显示的View */
    final View secondView;
    /** 切换可见性后执行的Runnable */
    final Runnable onStart;
    /** 完成View变换后的Runnable */
    final Runnable onEnd;

    /**
     * 构造方法
     *
     * @param aView       主绘制对象
     * @param aHideView   隐藏View对象
     * @param aDisplayView 显示View对象
     * @param aOnStart    切换可见性后执行的逻辑
     * @param aOnEnd      完成View变换后执行的逻辑
     */
    ViewSwapRunnable(final SpeechRecordView aView,
                     final View aHideView,
                     final View aDisplayView,
                     final Runnable aOnStart,
                     final Runnable aOnEnd)
    {
        recordView = aView;
        firstView = aHideView;
        secondView = aDisplayView;
        onStart = aOnStart;
        onEnd = aOnEnd;
    }

    @Override
    public final void run()
    {
        // INVISIBLE, not GONE, so the hidden view keeps its layout space.
        firstView.setVisibility(View.INVISIBLE);
        secondView.setVisibility(View.VISIBLE);
        // onStart and the listener may both be null; when present, each runs immediately, before
        // the fade-in starts.
        if (onStart != null)
        {
            onStart.run();
        }
        if (recordView.listener != null)
        {
            recordView.listener.onRecordEvent();
        }
        // onEnd is not run here; it is handed to fadeIn wrapped in NextActionRunnable.
        recordView.fadeIn(secondView, new NextActionRunnable(this));
    }
}
