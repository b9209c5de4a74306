/*
 * ViewSwapRunnable hands this to fadeIn; when run, it runs the parent's current onEnd.
 */
package com.jd.lib.intelligentassistance.view.view;

/**
 * 进入下一事件Runnable
 * <p>
 * 执行视图变换类中完成View变换后的Runnable
 */
final class NextActionRunnable implements Runnable
{
    /** 视图变换类 */
    final ViewSwapRunnable parent;

    /**
     * 构造方法
     *
     * @param aParent 视图变换类
     */
    NextActionRunnable(final ViewSwapRunnable aParent)
    {
        parent = aParent;
    }

    @Override
    public final void run()
    {
        // onEnd may be null, and then the run does nothing.
        if (parent.onEnd != null)
        {
            parent.onEnd.run();
        }
    }
}
