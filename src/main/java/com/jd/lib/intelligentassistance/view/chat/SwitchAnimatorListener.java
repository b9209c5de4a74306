/*
 * Switches a user message row from its loading state to its text when the animation starts. It
 * hides the loading bar, fills in the text, shows the content view at zero alpha and asks the
 * owning adapter's action handler to scroll the chat to the bottom. All work happens in
 * onAnimationStart; end, cancel and repeat do nothing.
 */
package com.jd.lib.intelligentassistance.view.chat;

import android.animation.Animator;
import android.view.View;

import com.jd.lib.intelligentassistance.view.viewholder.UserMessageViewHolder;

/**
 * 转换语音到文字的动画监听
 */
final class SwitchAnimatorListener implements Animator.AnimatorListener {
    /**
     * 父适配器
     */
    final ChatMessageAdapter owner;
    /**
     * 对应的显示语音条的ViewHolder
     */
    final UserMessageViewHolder holder;
    /**
     * 记录相应的文字
     */
    final String text;

    /**
     * 初始化
     * @param owner 父适配器
     * @param holder 显示语音条的ViewHolder
     * @param text 文本内容
     */
    SwitchAnimatorListener(ChatMessageAdapter owner, UserMessageViewHolder holder, String text) {
        this.owner = owner;
        this.holder = holder;
        this.text = text;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        holder.getLoadingBar().setVisibility(View.GONE);
        holder.setContent(text);
        // Alpha is set to 0 before the view becomes visible, so the content is laid out but unseen
        // at the moment it appears.
        holder.getContentView().setAlpha(0f);
        holder.getContentView().setVisibility(View.VISIBLE);
        // Scrolls after the text is shown, since the row can grow once the content view becomes
        // visible.
        owner.actionHandler.scrollChatToBottom();
    }

    @Override
    public final void onAnimationEnd(Animator animation) {}

    @Override
    public final void onAnimationCancel(Animator animation) {}

    @Override
    public final void onAnimationRepeat(Animator animation) {}
}
