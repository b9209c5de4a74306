/*
 * Shows each icon URL of one chat message as a row, with the title under the image only when the
 * message has exactly one icon. Message, title and owning position are set through setters before
 * the list is bound, and row clicks report the message, the icon index and that position to the
 * ChatItemCallback.
 */
package com.jd.lib.intelligentassistance.view.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.model.entity.ChatMessageDataEntity;
import com.jd.lib.intelligentassistance.view.viewholder.MoreOrderViewHolder;
import com.jd.lib.intelligentassistance.view.listener.ChatItemCallback;
import com.weltetia.common.utils.JDImageUtils;

/**
 * 多张图片
 */
final class TraceIconsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {
    private ChatItemCallback listener = null;
    private ChatMessageDataEntity message;
    private String title;
    private int position;

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same index.
        return position;
    }

    public final void setPosition(int position) {
        // Owning message position, passed unchanged as the listener's last argument.
        this.position = position;
    }

    public final void setMessage(ChatMessageDataEntity message) {
        this.message = message;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        if(this.listener != null) {
            this.listener.onChatItemClick(v, this.message,
                    (int) v.getTag(), this.position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      final int viewType) {
        final View itemView = View.inflate(parent.getContext(),
                R.layout.xd_msgfromodermore_list_item, null);
        MoreOrderViewHolder holder = new MoreOrderViewHolder(itemView);
        itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MoreOrderViewHolder traceViewHolder = (MoreOrderViewHolder) holder;
        // onClick passes this icon index to the listener, so every row carries it.
        holder.itemView.setTag(position);
        // No message, an empty icon list, or a null URL at this index skips loading.
        if(message == null || message.getIcon().size() == 0
                || message.getIcon().get(position) == null) {
            return;
        }
        JDImageUtils.displayImage(message.getIcon().get(position),
                traceViewHolder.image);
        // With three icons every name is hidden; with one, the title is set and shown, and both
        // branches set visibility for recycled rows.
        if(message.getIcon().size() == 1) {
            traceViewHolder.name.setText(title);
            traceViewHolder.name.setVisibility(View.VISIBLE);
        } else {
            traceViewHolder.name.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Without a message the list is empty.
        if(message != null && message.getIcon().size() > 0) {
            return message.getIcon().size();
        }
        return 0;
    }

    final void setListener(ChatItemCallback listener) {
        this.listener = listener;
    }
}
