package com.jd.lib.intelligentassistance.view.view;

/**
 * 完成录音Runnable：
 * <p>
 * 重置录音状态，停止频谱绘制
 */
final class StartRippleRunnable implements Runnable
{
    /** 主绘制对象 */
    final SpeechRecordView recordView;

    /**
     * 构造方法
     *
     * @param aView 主绘制对象
     */
    StartRippleRunnable(final SpeechRecordView aView)
    {
        recordView = aView;
    }

    @Override
    public final void run()
    {
        // Starts the rings' ripple first, then restarts the spectrum drawing, on every run.
        recordView.startRippleAnimation();
        recordView.frequencySpectrum.restartAnimation();
    }
}
