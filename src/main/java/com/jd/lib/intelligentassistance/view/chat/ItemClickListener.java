/*
 * Click handler that opens a background preview by reading the clicked view's Integer tag and
 * passing it to previewBackground on the ChatBubbleAdapter's context, which must be a PageView.
 */
package com.jd.lib.intelligentassistance.view.chat;

import android.view.View;

import com.jd.lib.intelligentassistance.view.PageView;

/**
 * 消息点击响应
 */
final class ItemClickListener implements View.OnClickListener {
    /**
     * 适配器
     */
    final ChatBubbleAdapter callback;

    /**
     * 初始化
     * @param callback 适配器
     */
    ItemClickListener(ChatBubbleAdapter callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        ((PageView)callback.context).previewBackground((int)v.getTag());
    }
}
