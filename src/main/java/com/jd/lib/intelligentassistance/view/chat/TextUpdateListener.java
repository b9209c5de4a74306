/*
 * Reveals welcome lines one at a time as an animator steps through integer values. Each value from
 * 0 to 4 writes the matching entry of texts into the first through fifth line of the
 * WelcomeViewHolder. Null or empty entries are skipped, leaving that line as it was.
 */
package com.jd.lib.intelligentassistance.view.chat;

import android.animation.ValueAnimator;
import android.text.TextUtils;

import com.jd.lib.intelligentassistance.view.viewholder.WelcomeViewHolder;

/**
 * 文字闪烁切换
 */
final class TextUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * 父适配器
     */
    final ChatMessageAdapter owner;
    /**
     * 要显示的文字列表
     */
    final String[] texts;
    /**
     * 对应的欢迎语视图
     */
    final WelcomeViewHolder view;

    /**
     * 初始化
     * @param owner 父适配器
     * @param texts 要切换的文字组
     * @param view 对应的视图
     */
    TextUpdateListener(ChatMessageAdapter owner, String[] texts, WelcomeViewHolder view) {
        this.owner = owner;
        this.texts = texts;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is unboxed to int, so the animator must produce Integer values, and
        // any value outside 0 to 4 changes nothing. texts needs an index for each value reached,
        // for example at least five entries when the animator gets to 4.
        switch ((int)animation.getAnimatedValue()) {
            case 0:
                if (!TextUtils.isEmpty(texts[0])) view.setFirstText(texts[0]);
                break;
            case 1:
                if (!TextUtils.isEmpty(texts[1])) view.setSecondText(texts[1]);
                break;
            case 2:
                if (!TextUtils.isEmpty(texts[2])) view.setThreeText(texts[2]);
                break;
            case 3:
                if (!TextUtils.isEmpty(texts[3])) view.setFourText(texts[3]);
                break;
            case 4:
                if (!TextUtils.isEmpty(texts[4])) view.setFiveText(texts[4]);
                break;
        }
    }
}
