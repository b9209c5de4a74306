package com.jd.lib.intelligentassistance.view.view;

/**
 * 无执行逻辑的Runnable
 * <p>
 * 用于占位
 */
final class NoOpRunnable implements Runnable
{
    /** 主视图对象 */
    final SpeechRecordView recordView;

    /**
     * 构造方法
     *
     * @param aView 主绘制对象
     */
    NoOpRunnable(final SpeechRecordView aView)
    {
        recordView = aView;
    }

    /**
     * Does nothing; recordView is stored but never read by this class.
     */
    @Override
    public final void run()
    {
        // no operation
    }
}
