/*
 * Holds the icon and title views of a chat message title bar. bindViews must run first to look the
 * views up, and bind then shows the message's first icon and its title1 text.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.model.entity.ChatMessageDataEntity;
import com.weltetia.common.utils.JDImageUtils;

/**
 * 标题栏的帮助类
 */

final class ChatTitleHelper {
    private SimpleDraweeView iconView;
    private TextView titleView;

    final void bindViews(View itemView) {
        iconView = itemView.findViewById(R.id.titleIcon);
        titleView = itemView.findViewById(R.id.titleName);
    }

    final void bind(ChatMessageDataEntity chatMessage) {
        JDImageUtils.displayImage(chatMessage.getIcon().get(0), iconView);

        titleView.setText(chatMessage.getTitle1());
    }
}
