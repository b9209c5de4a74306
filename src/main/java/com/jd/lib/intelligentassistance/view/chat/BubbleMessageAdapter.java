/*
 * Feeds a RecyclerView of bubble-style chat messages, each showing its title1 text with
 * configurable text, fill and stroke colors. Binding stores each row's position as the item view's
 * tag, and onClick reads that tag back to look up the message and forward it, with the position
 * and viewMode, to the registered ChatItemCallback. getItemViewType marks rows as empty, first or
 * last, and that type is handed to BubbleViewHolder when rows are created. Colors are read only
 * during binding, so a color change shows once rows are rebound.
 */
package com.jd.lib.intelligentassistance.view.chat;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.model.entity.ChatMessageDataEntity;
import com.jd.lib.intelligentassistance.view.listener.ChatItemCallback;
import com.jd.lib.intelligentassistance.view.viewholder.BubbleViewHolder;

import java.util.ArrayList;
import java.util.List;

final class BubbleMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * 聊天消息集合
     */
    private List<ChatMessageDataEntity> messages = new ArrayList<>();
    /**
     * 适配器角标
     */
    private int viewMode;
    /**
     * 消息点击监听
     */
    private ChatItemCallback clickListener = null;
    /**
     * 内容文字颜色
     */
    private int contentColor;

    /**
     * 设置内容文字颜色
     * @param contentColor 颜色
     */
    public final void setContentColor(int contentColor) {
        this.contentColor = contentColor;
    }
    /**
     * Bubble background and border colors, passed to setBubbleStyle on each bind; both stay 0
     * until their setters are called.
     */
    private int fillColor;
    private int strokeColor;

    public final void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public final void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    BubbleMessageAdapter(int viewMode) {
        this.viewMode = viewMode;
    }

    @Override
    public final void onClick(View v) {
        if (clickListener != null) {
            // The tag is the Integer position written in onBindViewHolder; viewMode is passed
            // through unchanged, so the callback receives the mode this adapter was built with.
            clickListener.onChatItemClick(v, messages.get((Integer) v.getTag()), (Integer) v.getTag(), viewMode);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = View.inflate(parent.getContext(), R.layout.xd_msgfrombubble_list_item_tv, null);
        BubbleViewHolder itemViewHolder = new BubbleViewHolder(itemLayoutView, viewType);
        // One adapter instance is the click listener for every row; the row is identified later
        // through the view tag, not captured here.
        itemLayoutView.setOnClickListener(this);
        return itemViewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BubbleViewHolder holder = (BubbleViewHolder) viewHolder;
        //判断是否合法 即title1空的话不显示
        holder.itemView.setTag(position);
        if (messages != null && messages.size() != 0 && messages.get(position) != null && !TextUtils.isEmpty(messages.get(position).getTitle1()) && !TextUtils.isEmpty(messages.get(position).getTitle1())) {
            //显示消息
            holder.setContent(messages.get(position).getTitle1());
            holder.setContentColor(contentColor);
            holder.setBubbleStyle(strokeColor, fillColor);
        }
    }

    @Override
    public final int getItemCount() {
        return (messages != null && messages.size() > 0) ? messages.size() : 0;
    }

    final void setItemClickListener(ChatItemCallback listener) {
        this.clickListener = listener;
    }

    /**
     * 设置消息
     * @param messages 显示的消息
     */
    public final void setMessages(List<ChatMessageDataEntity> messages) {
        // Keeps the given list by reference and does not notify; the caller must refresh the
        // adapter after replacing or changing it.
        this.messages = messages;
    }

    @Override
    public final int getItemViewType(int position) {
        // 3: title1为空, 1: 第一项, 2: 最后一项
        if (TextUtils.isEmpty(messages.get(position).getTitle1())) {
            return 3;
        } else if (position == 0) {
            return 1;
        } else if (position == getItemCount() - 1) {
            return 2;
        }
        // Middle rows fall back to RecyclerView's default type, 0.
        return super.getItemViewType(position);
    }
}
