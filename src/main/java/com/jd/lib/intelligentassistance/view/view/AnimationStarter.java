/*
 * Runnable that starts the AnimationSet given at construction on the record view's ringTwo. Both
 * references are fixed, so every run starts the same set on the same ring.
 */
package com.jd.lib.intelligentassistance.view.view;

import android.view.animation.AnimationSet;

/**
 * 动画启动器
 * <p>
 * 在第二个环形视图上启动动画集合
 */
final class AnimationStarter implements Runnable
{
    /** 主绘制对象 */
    final SpeechRecordView recordView;
    /** 动画集合 */
    final AnimationSet animationSet;

    /**
     * 构造方法
     *
     * @param aView         主绘制对象
     * @param aAnimationSet 动画集合
     */
    AnimationStarter(final SpeechRecordView aView, final AnimationSet aAnimationSet)
    {
        recordView = aView;
        animationSet = aAnimationSet;
    }

    @Override
    public final void run()
    {
        // ringTwo is read when run executes, not at construction.
        recordView.ringTwo.startAnimation(animationSet);
    }
}
