package com.jd.lib.intelligentassistance.view.view;

/**
 * 空运行Runnable
 */
final class IdleRunnable implements Runnable
{
    /** 主绘制对象 */
    final SpeechRecordView recordView;

    /**
     * 构造方法
     *
     * @param aView 主绘制对象
     */
    IdleRunnable(final SpeechRecordView aView)
    {
        recordView = aView;
    }

    /**
     * Does nothing; recordView is stored but not used here.
     */
    @Override
    public final void run()
    {
        // no operation
    }
}
