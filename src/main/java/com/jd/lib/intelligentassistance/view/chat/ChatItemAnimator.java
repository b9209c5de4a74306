package com.jd.lib.intelligentassistance.view.chat;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * 聊天列表的条目动画：新消息淡入，时长由页面设置
 */
public final class ChatItemAnimator extends DefaultItemAnimator {
}
