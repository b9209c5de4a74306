/*
 * Shows skill introduction entries, optionally preceded by a single header view set through
 * setHeader. With a header, position 0 has type 0 and wraps the header in a PlaceholderViewHolder,
 * and every entry shifts down by one position; without one, all rows are type 1 article rows.
 */
package com.jd.lib.intelligentassistance.view.chat;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.model.entity.SkillIntroductionEntity;
import com.jd.lib.intelligentassistance.view.viewholder.ArticleViewHolder;
import com.jd.lib.intelligentassistance.view.viewholder.PlaceholderViewHolder;

import java.util.List;

public final class SkillIntroductionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<SkillIntroductionEntity> items;
    private View header;
    public SkillIntroductionAdapter(List<SkillIntroductionEntity> items) {
        this.items = items;
    }
    /**
     * Refreshes the whole list because setting or clearing the header shifts every position and
     * changes the count.
     */
    public void setHeader(View headerView) {
        this.header = headerView;
        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {
        if (header == null) {
            return 1;
        }
        if (position == 0) {
            return 0;
        }
        return 1;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType > 0) {
            View itemView;
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.skill_introduction_view_item, null);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new ArticleViewHolder(itemView);
        } else {
            // The same header View instance is wrapped each time, so only one header holder can
            // use it.
            holder = new PlaceholderViewHolder(this.header);
        }
        return holder;

    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Entries are indexed by layout position rather than the position argument, minus 1 when a
        // header exists: with a header, layout position 3 reads items[2].
        int idx = holder.getLayoutPosition();
        if (this.header != null) {
            idx -= 1;
        }
        if (viewType > 0){
            ArticleViewHolder h = (ArticleViewHolder)holder;
            h.setContent(items.get(idx).getContent());
            h.loadIcon(items.get(idx).getIcon());
            h.setTitle(items.get(idx).getTitle());
        }
    }
    @Override
    public int getItemCount() {
        if (items != null) {
            // A null list yields zero rows even when a header is set, so the header is not shown
            // without items.
            return this.header == null ? items.size() : items.size() + 1;
        }
        return 0;
    }
}
