/*
 * Feeds a RecyclerView of recommendation entries, each showing an avatar loaded from its first
 * icon path, a name from title1, a subtitle from title2 and an optional red dot. Binding stores
 * the row position as the item view's tag, and onClick reads it back to look up the message and
 * forward it, with the position and sourceType, to the registered ChatItemCallback. Rows are
 * marked first or last through getItemViewType, and that type is handed to RecommendItemViewHolder
 * at creation.
 */
package com.jd.lib.intelligentassistance.view.chat;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.model.entity.ChatMessageDataEntity;
import com.jd.lib.intelligentassistance.view.listener.ChatItemCallback;
import com.jd.lib.intelligentassistance.view.viewholder.RecommendItemViewHolder;
import com.weltetia.common.utils.JDImageUtils;

import java.util.ArrayList;
import java.util.List;

public final class RecommendMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * 聊天消息集合
     */
    private List<ChatMessageDataEntity> messages = new ArrayList<>();
    /**
     * 消息点击监听
     */
    private ChatItemCallback clickListener = null;
    /**
     * 来源类型
     */
    private int sourceType;

    /**
     * Package-private, so instances are created inside this package; the list, source type and
     * listener are supplied through setters afterwards.
     */
    RecommendMessageAdapter() {}

    /**
     * 设置消息
     * @param messages 要显示的消息
     */
    public final void setMessages(List<ChatMessageDataEntity> messages) {
        // Stores the list by reference without notifying; the caller refreshes the adapter
        // afterwards.
        this.messages = messages;
    }

    @Override
    public final void onClick(View v) {
        if (clickListener != null) {
            // sourceType is whatever was last passed to setSourceType, or 0 if it was never set.
            clickListener.onChatItemClick(v, messages.get((Integer) v.getTag()), (Integer) v.getTag(), sourceType);
        }
    }

    /**
     * 设置源类型
     * @param sourceType
     */
    public final void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = View.inflate(parent.getContext(), R.layout.xd_msgfromrecommad_rv_item, null);
        RecommendItemViewHolder itemViewHolder = new RecommendItemViewHolder(itemLayoutView, viewType);
        // The adapter itself handles every row's click; the row is found later through the view
        // tag.
        itemLayoutView.setOnClickListener(this);
        return itemViewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecommendItemViewHolder holder = (RecommendItemViewHolder)viewHolder;
        // A null or empty list, or a null entry, leaves the holder untouched.
        if (messages == null || messages.size() == 0 || messages.get(position) == null) {
            return;
        }
        //显示icon
        if (messages.get(position).getIcon() != null && messages.get(position).getIcon().size() > 0) {
            // Only the first icon entry is used, and it is cast to String; an empty path skips the
            // image load.
            String iconPath = (String) messages.get(position).getIcon().get(0);
            if (!TextUtils.isEmpty(iconPath)) JDImageUtils.displayImage(iconPath, holder.avatar);
        }
        //红点
        if (messages.get(position).getExt() != null && messages.get(position).getExt().getBoolean("hasRedPoint")) {
            holder.showRedDot();
        } else {
            holder.hideRedDot();
        }
        //显示消息
        holder.setName(messages.get(position).getTitle1());
        holder.setTitle(messages.get(position).getTitle2());
        // Set after the content; onClick depends on it to find the message.
        holder.itemView.setTag(position);
    }

    @Override
    public final int getItemCount() {
        return (messages != null && messages.size() > 0) ? messages.size() : 0;
    }

    final void setItemClickListener(ChatItemCallback listener) {
        this.clickListener = listener;
    }

    @Override
    public final int getItemViewType(int position) {
        // 1: 第一项, 2: 最后一项
        if (position == 0) {
            return 1;
        } else if (position == getItemCount() - 1) {
            return 2;
        }
        return super.getItemViewType(position);
    }
}
