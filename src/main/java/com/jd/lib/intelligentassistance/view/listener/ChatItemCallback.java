/*
 * Callback a chat list item uses to report a click with its view, message data, position and type.
 */
package com.jd.lib.intelligentassistance.view.listener;

import android.view.View;

import com.jd.lib.intelligentassistance.model.entity.ChatMessageDataEntity;

public interface ChatItemCallback {
   /**
    * 自定义item的点击事件
    */
   void onChatItemClick(View view, ChatMessageDataEntity data, int itemPosition, int itemType);
}
