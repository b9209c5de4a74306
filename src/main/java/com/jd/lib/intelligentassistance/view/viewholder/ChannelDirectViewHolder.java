/*
 * Builds a table of tappable rows from a list of chat message entities, one inflated row per
 * entity. Callers set the items, mode and callback, then call bindItems. bindItems only appends,
 * so clearItems must run before binding again or rows are duplicated. Each row's tag is its list
 * index, which the shared ChannelItemClickListener reads to pass the entity, its index and the
 * current mode to the callback.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.model.entity.ChatMessageDataEntity;
import com.jd.lib.intelligentassistance.view.listener.ChatItemCallback;

import java.util.List;

public final class ChannelDirectViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private TableLayout tableLayout;
    private LayoutInflater inflater;
    /**
     * items, mode and callback are package-private so ChannelItemClickListener can read them when
     * a click happens, using whatever values were set last.
     */
    List<ChatMessageDataEntity> items;
    int mode;
    private View.OnClickListener itemClickListener;
    ChatItemCallback callback;

    public ChannelDirectViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        inflater = LayoutInflater.from(context);
        tableLayout = itemView.findViewById(R.id.channelDirectTableLayout);
        itemClickListener = new ChannelItemClickListener(this);
    }

    public void setCallback(ChatItemCallback callback) {
        this.callback = callback;
    }

    public void bindItems() {
        if (items != null) {
            int length = items.size();
            for (int i = 0; i < length; i++) {
                // The row is inflated with a null parent, so its height comes from the explicit
                // task_row_height layout params set next.
                View rowView = inflater.inflate(R.layout.channel_direct_item, null);
                rowView.setLayoutParams(new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        context.getResources().getDimensionPixelSize(R.dimen.task_row_height)));
                ChatTitleHelper channelItem = new ChatTitleHelper();
                channelItem.bindViews(rowView);
                channelItem.bind(items.get(i));

                rowView.setTag(i);
                rowView.setOnClickListener(itemClickListener);
                tableLayout.addView(rowView);
            }
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setItems(List<ChatMessageDataEntity> items) {
        this.items = items;
    }

    public void clearItems() {
        tableLayout.removeAllViews();
    }

}
