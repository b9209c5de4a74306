/*
 * Long-press handler that asks the owning adapter's action handler to show the copy bubble for the
 * text captured at construction, then returns true so the press is consumed and no click fires on
 * release.
 */
package com.jd.lib.intelligentassistance.view.chat;

import android.view.View;

/**
 * 长按操作
 */
final class TextLongClickListener implements View.OnLongClickListener {
    /**
     * 父适配器
     */
    final ChatMessageAdapter owner;
    /**
     * 长按的文字
     */
    final String text;

    /**
     * 初始化
     * @param owner 父适配器
     * @param text 要处理的文字
     */
    TextLongClickListener(ChatMessageAdapter owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final boolean onLongClick(View v) {
        owner.actionHandler.showCopyBubble(v, text);
        return true;
    }
}
