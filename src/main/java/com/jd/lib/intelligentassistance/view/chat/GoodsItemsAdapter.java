/*
 * Shows goods messages as rows with an image, a title, a price whose integer part is styled larger
 * than the decimal part, a member logo and a "more" control on the last row. messages holds the
 * rows currently shown and pendingMessages the longer list set through setPendingMessages;
 * LoadMoreClickListener reads pageSize and hasMore and appends from pendingMessages into messages
 * directly through these package fields. Row clicks go to the ChatItemCallback with the row's
 * entity, its index read back from the view tag set during binding, and the owning position given
 * to the constructor.
 */
package com.jd.lib.intelligentassistance.view.chat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.model.entity.ChatMessageDataEntity;
import com.jd.lib.intelligentassistance.view.viewholder.GoodsViewHolder;
import com.jd.lib.intelligentassistance.view.listener.ChatItemCallback;
import com.weltetia.common.utils.JDImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 */
final class GoodsItemsAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        View.OnClickListener {
    protected Context context;
    /**
     * Read during binding to decide whether the last row shows the "more" control; written by
     * setHasMore and by LoadMoreClickListener.
     */
    boolean hasMore = false;
    /**
     * Replaced by the constructor's list; LoadMoreClickListener adds to it, so the list passed in
     * must support add.
     */
    List<ChatMessageDataEntity> messages = new ArrayList<>();
    List<ChatMessageDataEntity> pendingMessages =
            new ArrayList<>();
    private ChatItemCallback listener = null;
    /**
     * Number of pending entries that one "more" click tries to append.
     */
    int pageSize = 0;
    /**
     * Index of the owning chat message, passed as the last listener argument; it is separate from
     * the row index carried in each view tag.
     */
    private int position;

    GoodsItemsAdapter(Context context, List<ChatMessageDataEntity> items,
                      int pageSize, int position) {
        super();
        this.context = context;
        this.messages = items;
        this.pageSize = pageSize;
        this.position = position;
    }

    final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public int getItemViewType(int position) {
        // The first row gets type 1 and the last row type 2; with a single row the first check
        // wins, so it gets 1. GoodsViewHolder receives this type.
        if(position == 0) {
            return 1;
        } else if(position == getItemCount() - 1) {
            return 2;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      final int viewType) {
        final View itemView = View.inflate(parent.getContext(),
                R.layout.xd_msgfromgoodspic_rv_item, null);
        GoodsViewHolder holder = new GoodsViewHolder(itemView, viewType);
        // Every row shares this adapter as its click handler; the row index comes back through the
        // tag set in onBindViewHolder.
        itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onClick(View v) {
        if(this.listener != null) {
            // The tag is cast to int, so a row must have been bound before it can be clicked.
            this.listener.onChatItemClick(v,
                    this.messages.get((int) v.getTag()),
                    (int) v.getTag(), this.position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
        // The tag is set before the early return, so even a row with missing data reports its
        // index when clicked.
        holder.itemView.setTag(position);
        // An empty list or a null entry skips all content binding for this row.
        if(messages == null || messages.size() == 0
                || messages.get(position) == null) {
            return;
        }
        if(messages.get(position).getIcon() != null
                && messages.get(position).getIcon().size() > 0) {
            // Only the first icon URL is displayed, and an empty string skips loading.
            String icon = messages.get(position).getIcon().get(0);
            if(!TextUtils.isEmpty(icon)) {
                JDImageUtils.displayImage(icon, goodsViewHolder.image);
            }
        }
        String goodsTitle = messages.get(position).getTitle1();
        goodsViewHolder.name.setText(goodsTitle);

        String goodsPrice = messages.get(position).getTitle2();
        if(!TextUtils.isEmpty(goodsPrice)) {
            SpannableString ss = new SpannableString(goodsPrice);
            // pointIndex stays 0 when there is no decimal point. "12.50" gives pointIndex 2, so
            // "12" gets the big style and ".50" the small one; "99" gives 0, so the big span is
            // empty and the whole string gets the small style.
            int pointIndex = 0;
            if(goodsPrice.contains(".")) {
                pointIndex = goodsPrice.indexOf(".");
            }
            if(pointIndex < goodsPrice.length()) {
                TextAppearanceSpan sbiggerSpan = new TextAppearanceSpan(
                        context, R.style.textBig);
                TextAppearanceSpan sSmallSpan = new TextAppearanceSpan(
                        context, R.style.textSmall);
                ss.setSpan(sbiggerSpan, 0, pointIndex, 33); // 字体增大
                ss.setSpan(sSmallSpan, pointIndex, goodsPrice.length(), 33); // 字体变小
                goodsViewHolder.setPrice(ss);
            } else {
                goodsViewHolder.setPrice(goodsPrice);
            }
        } else {
            // A recycled row does not keep the previous item's price.
            goodsViewHolder.setPrice(goodsPrice);
        }
        // The member logo shows only when ext exists and its "isPlus" flag is true; both branches
        // set visibility so a recycled row does not keep the previous item's logo.
        if (messages.get(position).getExt() != null
                && messages.get(position).getExt().getBoolean("isPlus")) {
            goodsViewHolder.memberLogo.setVisibility(View.VISIBLE);
        } else {
            goodsViewHolder.memberLogo.setVisibility(View.GONE);
        }

        // 添加加载更多
        if(this.hasMore && position > 0 && position == this.messages.size() - 1) {
            goodsViewHolder.moreLayout.setVisibility(View.VISIBLE);
        } else {
            goodsViewHolder.moreLayout.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind; it acts on this adapter as a whole, not on the
        // bound row.
        goodsViewHolder.moreLayout.setOnClickListener(new LoadMoreClickListener(this));
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        if(messages != null && messages.size() > 0) {
            return messages.size();
        }
        return 0;
    }

    final void setPendingMessages(List<ChatMessageDataEntity> pendingMessages) {
        this.pendingMessages = pendingMessages;
    }

    final void setItemClickListener(ChatItemCallback listener) {
        this.listener = listener;
    }
}
