/*
 * Renders a daily tasks card into a TableLayout from a list of message entities. Entry 0 fills a
 * header row, entry 1 a middle row, and each entry from index 2 on becomes an OrderGiftRow.
 * setItems must be called before bindTasks, which reads items with no null check and needs at
 * least two entries. bindTasks only appends rows, so clearTasks should run before binding again.
 * An optional image URL replaces the header's default icon.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.model.entity.ChatMessageDataEntity;
import com.weltetia.common.utils.JDImageUtils;

import java.util.List;

public final class DailyTasksViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private TableLayout tableLayout;
    private LayoutInflater inflater;
    private List<ChatMessageDataEntity> items;
    private int selectedIndex;

    public DailyTasksViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        inflater = LayoutInflater.from(itemView.getContext());
        tableLayout = itemView.findViewById(R.id.dailyTasksTableLayout);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void bindTasks(String imageUrl) {
        // Header
        View titleView = inflater.inflate(R.layout.daily_task_view_title, null);
        titleView.setLayoutParams(new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT, context.getResources()
                .getDimensionPixelSize(R.dimen.task_row_title_height)));

        TextView name_title = titleView.findViewById(R.id.name_title);
        TextView update_title = titleView.findViewById(R.id.update_title);
        SimpleDraweeView titleIcon = titleView.findViewById(R.id.titleIcon);
        // The bundled drawable is set first so the header still has an icon when imageUrl is null
        // or empty; a non-empty URL then loads over it.
        titleIcon.setImageResource(R.drawable.ia_orderwithgift_title);
        name_title.setText(items.get(0).getTitle1());
        update_title.setText(items.get(0).getTitle2());
        if (!TextUtils.isEmpty(imageUrl)) {
            JDImageUtils.displayImage(imageUrl, titleIcon, null, false);
        }

        tableLayout.addView(titleView);
        // middle
        View middleView = inflater.inflate(R.layout.order_with_gift_view_middle, null);
        TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.order_gift_row_middle_height));
        middleView.setLayoutParams(params);
        TextView order_gift_middle_1 = middleView.findViewById(R.id.order_gift_middle_1);
        TextView order_gift_middle_2 = middleView.findViewById(R.id.order_gift_middle_2);
        order_gift_middle_1.setText(items.get(1).getTitle1());
        order_gift_middle_2.setText(items.get(1).getTitle2());
        tableLayout.addView(middleView);

        int length = items.size();
        // Starts at 2 because entries 0 and 1 were used above; with exactly two entries, no task
        // rows are added.
        for (int i = 2; i < length; i++) {
            View rowView = inflater.inflate(R.layout.order_with_gift_view, null);
            rowView.setLayoutParams(new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    context.getResources().getDimensionPixelSize(R.dimen.task_row_height)));
            OrderGiftRow row = new OrderGiftRow();
            row.bindViews(rowView);

            row.setGoodsName(items.get(i).getTitle1());
            row.setDate(items.get(i).getTitle2());
            row.setNumber(items.get(i).getTitle3());
            row.setPrice(items.get(i).getTitle4());
            // A reward key fills both copies of the grow value with the same string, makes the
            // grow value texts visible and gives the ceiling text 10 dp of bottom padding. Without
            // the key, those texts are hidden and the padding is 0.
            if (items.get(i).getExt() != null
                    && items.get(i).getExt().containsKey("reward")) {
                row.setGrowValue(items.get(i).getExt().getString("reward"));
                row.setGrowValue1(items.get(i).getExt().getString("reward"));
                row.setRewardPadding(View.VISIBLE, 10);
            } else {
                row.setRewardPadding(View.GONE, 0);
            }
            // rewardText has no else branch, so a row without the key keeps whatever description
            // the freshly inflated layout holds.
            if (items.get(i).getExt() != null
                    && items.get(i).getExt().containsKey("rewardText")) {
                row.setGrowValueDesc(items.get(i).getExt().getString("rewardText"));
                row.setGrowValueDesc1(items.get(i).getExt().getString("rewardText"));
            }
            // A limit key sets the ceiling text and shows the layout paired with it; without the
            // key, the alone grow value layout shows instead (see
            // OrderGiftRow.setRewardVisibility).
            if (items.get(i).getExt() != null
                    && items.get(i).getExt().containsKey("limit")) {
                row.setCeiling(items.get(i).getExt().getString("limit"));
                row.setRewardVisibility(View.VISIBLE);
            } else {
                row.setRewardVisibility(View.GONE);
            }
            // The tag holds the list index, though this class attaches no click listener to the
            // row.
            rowView.setTag(i);
            tableLayout.addView(rowView);
        }
    }

    public void setItems(List<ChatMessageDataEntity> items) {
        this.items = items;
    }

    public void clearTasks() {
        tableLayout.removeAllViews();
    }

}
