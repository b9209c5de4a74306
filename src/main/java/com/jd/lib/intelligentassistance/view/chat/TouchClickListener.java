/*
 * Turns a tap on a message into a call to the owning adapter's handleAction for the captured
 * entity, ignoring drags. The press position is saved into the adapter's shared bubbleOffsetX and
 * bubbleOffsetY fields on ACTION_DOWN and compared on ACTION_UP.
 */
package com.jd.lib.intelligentassistance.view.chat;

import android.view.MotionEvent;
import android.view.View;

import com.jd.lib.intelligentassistance.model.entity.ChatMessageDataEntity;

/**
 * 处理点击
 */
final class TouchClickListener implements View.OnTouchListener {
    /**
     * 父适配器
     */
    final ChatMessageAdapter owner;
    /**
     * 对应的消息
     */
    final ChatMessageDataEntity entity;

    /**
     * 初始化
     * @param owner 父适配器
     * @param entity
     */
    TouchClickListener(ChatMessageAdapter owner, ChatMessageDataEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.bubbleOffsetX = event.getX();
            owner.bubbleOffsetY = event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A move of more than 5 pixels on either axis counts as a drag: down at (10, 10) and
            // up at (13, 18) gives a y change of 8, so no action is taken.
            if (Math.abs(owner.bubbleOffsetX - event.getX()) > 5 || Math.abs(owner.bubbleOffsetY - event.getY()) > 5) {
                return false;
            }
            owner.handleAction(entity);
        }
        // Always returns false, so the view's own touch handling, such as clicks and long presses,
        // still receives the events.
        return false;
    }
}
