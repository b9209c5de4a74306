/*
 * Builds a help table in a TableLayout from a list of chat message entities. The caller sets the
 * entities, the callback and the mode, then calls addTitleAndItems. That method adds a title row
 * from the first entity and one clickable row for each remaining entity. Rows pile up until clear
 * removes them all. Each row carries its list index as a tag, which HelpItemClickListener combines
 * with the shared entities, mode and callback fields.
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
import com.jd.lib.intelligentassistance.view.listener.ChatItemCallback;
import com.weltetia.common.utils.JDImageUtils;

import java.util.List;

/**
 * 多种类型表格的组合类视图
 */

public final class HelpTableViewHolder extends RecyclerView.ViewHolder {

    private TableLayout table;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Package-visible, like the two fields below, so HelpItemClickListener can read it at click
     * time.
     */
    int mode;
    List<ChatMessageDataEntity> entities;
    ChatItemCallback clickListener;

    public HelpTableViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        inflater = LayoutInflater.from(itemView.getContext());
        table = itemView.findViewById(R.id.helpTableLayout);
    }

    public void setClickListener(ChatItemCallback clickListener) {
        this.clickListener = clickListener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Requires setEntities to have run with at least one entity, because index 0 always supplies
     * the title.
     */
    public void addTitleAndItems(String icon) {
        View titleView = inflater.inflate(R.layout.preferential_activities_view_title, null);
        TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.preferential_activities_title_height));
        titleView.setLayoutParams(params);
        final SimpleDraweeView iconView = titleView.findViewById(R.id.titleIcon);
        // The bundled drawable shows first and is replaced only when icon is non-empty.
        iconView.setImageResource(R.drawable.help_center_faq_title);
        if (!TextUtils.isEmpty(icon)) {
            JDImageUtils.displayImage(icon, iconView, null, false);
        }
        TextView titleName = titleView.findViewById(R.id.title);
        titleName.setText(entities.get(0).getTitle1());
        table.addView(titleView);
        HelpItemClickListener helpItemClickListener = new HelpItemClickListener(this);
        // Rows start at 1 because entity 0 is the title. For 4 entities there are 3 rows, tagged
        // 1, 2 and 3, and each tag is a direct index into entities.
        for (int i = 1, size = entities.size(); i < size; i++) {
            View itemView = inflater.inflate(R.layout.preferential_activities_view_item, null);
            TableLayout.LayoutParams itemParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                    context.getResources().getDimensionPixelSize(R.dimen.preferential_activities_item_height));
            itemView.setLayoutParams(itemParams);
            TextView name = itemView.findViewById(R.id.name);
            TextView toLook = itemView.findViewById(R.id.toLook);

            name.setText(entities.get(i).getTitle1());
            toLook.setText(entities.get(i).getTitle2());
            itemView.setTag(i);
            // All rows share one listener, which tells them apart by their tag.
            itemView.setOnClickListener(helpItemClickListener);
            table.addView(itemView);
        }
    }

    public void setEntities(List<ChatMessageDataEntity> entities) {
        this.entities = entities;
    }

    /**
     * Removes the title and every row, so the next addTitleAndItems call starts from an empty
     * table.
     */
    public void clear() {
        table.removeAllViews();
    }
}
