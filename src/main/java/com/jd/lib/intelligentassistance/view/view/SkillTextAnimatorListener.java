/*
 * When a text animation ends, reports the text just shown to the view's listener, then sets a
 * randomly picked next sentence, which may repeat the current one.
 */
package com.jd.lib.intelligentassistance.view.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 文本动画状态监听，监听动画结束，并自动给文本设置下一条语句
 */
final class SkillTextAnimatorListener extends AnimatorListenerAdapter {
    final SkillIntroductionView view;
    final String[] texts;

    SkillTextAnimatorListener(SkillIntroductionView view, String[] texts) {
        this.view = view;
        this.texts = texts;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // With no texts, nothing is reported or changed. An empty array would make nextInt throw.
        if (texts == null) {
            return;
        }
        final String currentText = view.contentView.getText().toString();
        if (view.listener != null){
            view.listener.onTextSelected(currentText);
        }
        int next = view.random.nextInt(texts.length);
        // 给显示区域设置下一条语句
        view.setText(texts[next]);
    }
}
