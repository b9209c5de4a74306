/*
 * Handles a "more" click for a GoodsItemsAdapter: it appends the next page from pendingMessages to
 * messages, updates hasMore, refreshes the list, then calls onMoreProductClick on the adapter's
 * context, which must implement ChatActionHandler or the cast throws ClassCastException.
 */
package com.jd.lib.intelligentassistance.view.chat;

import android.view.View;

import com.jd.lib.intelligentassistance.model.entity.ChatMessageDataEntity;
import com.jd.lib.intelligentassistance.view.ChatActionHandler;

/**
 * 加载更多
 */
final class LoadMoreClickListener implements View.OnClickListener {
    final GoodsItemsAdapter adapter;

    LoadMoreClickListener(GoodsItemsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.pendingMessages != null
                && this.adapter.pendingMessages.size() != 0) {
            // Target size is the shown count plus pageSize, clamped to the pending count. With 3
            // shown, pageSize 5 and 6 pending, 8 is clamped to 6, entries 3..5 are copied and
            // hasMore becomes false. Copying starts at messages.size(), so messages must be a
            // prefix of pendingMessages.
            int pendingSize = this.adapter.messages.size() + this.adapter.pageSize;
            if (pendingSize < this.adapter.pendingMessages.size()) {
                this.adapter.hasMore = true;
            } else {
                pendingSize = this.adapter.pendingMessages.size();
                this.adapter.hasMore = false;
            }
            for (int index = this.adapter.messages.size(); index < pendingSize; ++index) {
                ChatMessageDataEntity msg = this.adapter.pendingMessages.get(index);
                this.adapter.messages.add(msg);
            }
        }
        // The refresh and the callback run even when no pending entries exist.
        adapter.notifyDataSetChanged();
        //这里调固定定位的方法
        ((ChatActionHandler) this.adapter.context).onMoreProductClick();
    }
}
