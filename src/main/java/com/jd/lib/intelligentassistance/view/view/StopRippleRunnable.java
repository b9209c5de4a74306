package com.jd.lib.intelligentassistance.view.view;

/**
 * 视图更新Runnable
 * <p>
 * 更新主绘制对象的环形视图
 */
final class StopRippleRunnable implements Runnable
{
    /** 主绘制对象 */
    final SpeechRecordView recordView;

    /**
     * 构造方法
     *
     * @param aView 主绘制对象
     */
    StopRippleRunnable(final SpeechRecordView aView)
    {
        recordView = aView;
    }

    @Override
    public final void run()
    {
        // Stops the rings' ripple; every run repeats it.
        recordView.stopRippleAnimation();
    }
}
