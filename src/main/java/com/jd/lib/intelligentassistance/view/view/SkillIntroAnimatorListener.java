/*
 * Turns each frame of a float animation into a horizontal margin on the SkillIntroductionView.
 */
package com.jd.lib.intelligentassistance.view.view;

import android.animation.ValueAnimator;

/**
 * 监听属性值的变化，更新展示的view
 */
final class SkillIntroAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final SkillIntroductionView view;

    SkillIntroAnimatorListener(SkillIntroductionView skillIntroductionView) {
        this.view = skillIntroductionView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a float-valued animator. The int cast truncates, so 12.7 applies a margin
        // of 12.
        final float alpha = (Float) animation.getAnimatedValue();
        view.applyMarginX((int) alpha);
    }
}
