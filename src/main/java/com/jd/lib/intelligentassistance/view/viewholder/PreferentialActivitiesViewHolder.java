/*
 * Shows a preferential activities card as a title row plus a page of at most maxVisibleItems
 * activity rows, stepping through the list on each see-more tap. Entry 0 feeds the title, and
 * entries 1 to size-1 are the activities. setItems must come before showPage and decides whether
 * see-more appears; its listener clears the table, calls showPage for the next page and notifies
 * the presenter. offset carries state between pages: it counts the activities already shown and
 * wraps to the start to fill a page.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.view.ChatActionHandler;
import com.jd.lib.intelligentassistance.model.entity.ChatMessageDataEntity;
import com.jd.lib.intelligentassistance.view.listener.ChatItemCallback;
import com.weltetia.common.utils.JDImageUtils;

import java.util.List;

public final class PreferentialActivitiesViewHolder extends RecyclerView.ViewHolder {

    /**
     * These fields are package-private so the two click listeners can read the list, callback,
     * presenter and clicked position.
     */
    List<ChatMessageDataEntity> items;
    ChatItemCallback listener;
    ChatActionHandler presenter;
    int clickedPosition;

    private LayoutInflater inflater;
    private TableLayout tableLayout;
    private TextView seeMoreView;

    // Number of items shown before the current page; index 0 of items is the title
    private int offset = 0;

    /**
     * Page size: with more activities than this, see-more shows and the pages wrap around the
     * list.
     */
    private int maxVisibleItems = 3;
    private String titleImageUrl;

    public PreferentialActivitiesViewHolder(ChatActionHandler presenter, View itemView) {
        super(itemView);
        this.presenter = presenter;
        inflater = LayoutInflater.from(itemView.getContext());
        tableLayout = itemView.findViewById(R.id.tableLayout);
        seeMoreView = itemView.findViewById(R.id.seeMore);
    }

    public void setListener(ChatItemCallback listener) {
        this.listener = listener;
    }

    /**
     * Call this before the first showPage of a newly bound list so paging starts at the first
     * activity; otherwise offset carries over from the previous binding.
     */
    public void resetOffset() {
        this.offset = 0;
    }

    public void setClickedPosition(int clickedPosition) {
        this.clickedPosition = clickedPosition;
    }


    /**
     * showPage appends rather than replaces, so callers clear the table first, as
     * PreferentialMoreClickListener does.
     */
    public void showPage() {
        View titleView = inflater.inflate(R.layout.preferential_activities_view_title, null);
        titleView.setLayoutParams(new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT, itemView.getResources()
                .getDimensionPixelSize(R.dimen.preferential_activities_title_height)));
        TextView title = titleView.findViewById(R.id.title);
        title.setText(items.get(0).getTitle1());
        SimpleDraweeView titleIcon = titleView.findViewById(R.id.titleIcon);
        titleIcon.setImageResource(R.drawable.preferential_activities_title);
        if (!TextUtils.isEmpty(titleImageUrl)) {
            JDImageUtils.displayImage(titleImageUrl, titleIcon, null, false);
        }
        tableLayout.addView(titleView);

        // Add item view
        View.OnClickListener itemClickListener =
                new PreferentialItemClickListener(this);

        // This is both the last index and the number of activities, since entry 0 is the title;
        // for example, size 6 gives 5.
        int lastLastIndex = items.size() - 1;
        // With exactly maxVisibleItems activities this test fails. From offset 0, the wrap branch
        // then shows all 3, the residual is 0, and offset returns to 0.
        if (lastLastIndex < maxVisibleItems) {
            // Fewer items than one page: show all of them
            for (int index = 1; index < lastLastIndex + 1; index++) {
                addItemView(itemClickListener, index);
            }

        } else {
            // Begin from offset point
            int start = offset;
            // Strictly less means a page ending exactly on the last item also takes the wrap
            // branch. With 5 activities: offset 0 shows items 1 to 3 and ends at offset 3. Next,
            // 3+3<5 fails, so items 4 and 5 show, the residual is 1, offset resets and item 1 is
            // added, ending at 1. The page after that shows 2 to 4.
            if (offset + maxVisibleItems < lastLastIndex) {
                // If index not reach the end of items, end index should
                // <= lastLastIndex
                for (int index = start + 1; index < start + 1 +
                        maxVisibleItems; index++) {
                    addItemView(itemClickListener, index);
                    offset++;
                }
            } else {
                // If index reach the end of items, should go back to zero index
                for (int index = start + 1; index < lastLastIndex + 1; index++) {
                    addItemView(itemClickListener, index);
                    offset++;
                }
                // Calculate how many bubble haven't be filled
                int residualCount = maxVisibleItems - (offset - start);
                // Return to initial position
                offset = 0;
                // Continue filling rest of bubbles
                for (int index = 1; index < residualCount + 1; index++) {
                    addItemView(itemClickListener, index);
                    offset++;
                }
            }
        }
    }

    public void setTitleImageUrl(String url) {
        this.titleImageUrl = url;
    }

    /**
     * Add preferential activity item view
     *
     * @param itemClickListener item click listener
     * @param index             item position
     */
    private void addItemView(View.OnClickListener itemClickListener, int index) {
        View itemView = inflater.inflate(R.layout.preferential_activities_view_item, null);
        itemView.setLayoutParams(new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT, this.itemView.getResources()
                .getDimensionPixelSize(R.dimen.preferential_activities_item_height)));
        TextView name = itemView.findViewById(R.id.name);
        TextView toLook = itemView.findViewById(R.id.toLook);
        name.setText(items.get(index).getTitle1());
        toLook.setText(items.get(index).getTitle2());

        // The tag stores the index into items so PreferentialItemClickListener can look up the
        // entity.
        itemView.setTag(index);
        itemView.setOnClickListener(itemClickListener);
        tableLayout.addView(itemView);
    }

    public void setItems(List<ChatMessageDataEntity> items) {
        this.items = items;
        // See-more shows only when the activities exceed one page; a new listener is set each time
        // this branch runs.
        if ((this.items.size() - 1) > maxVisibleItems) {
            seeMoreView.setVisibility(View.VISIBLE);
            seeMoreView.setOnClickListener(new PreferentialMoreClickListener(this));
        } else {
            seeMoreView.setVisibility(View.GONE);
        }
    }

    public void setSeeMoreStyle(int textColor, int color) {
        seeMoreView.setTextColor(textColor);
        // The cast assumes a GradientDrawable background, which is restyled in place.
        GradientDrawable drawable = (GradientDrawable) seeMoreView.getBackground();
        drawable.setCornerRadius(itemView.getResources().getDimensionPixelOffset(R.dimen
                .chatBubbleCornersRadius));
        drawable.setColor(color);
        drawable.setShape(GradientDrawable.RECTANGLE);
        seeMoreView.setBackgroundDrawable(drawable);
    }

    public void clearItems() {
        tableLayout.removeAllViews();
    }
}
