/*
 * Wraps a nested RecyclerView for recommendation messages. The constructor adds a vertical
 * transparent divider once per holder, and the caller supplies the layout manager and adapter
 * through the setters.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.view.chat.ItemDivider;
import com.jd.lib.intelligentassistance.view.chat.RecommendMessageAdapter;

public final class RecommendViewHolder extends RecyclerView.ViewHolder {

    private RecyclerView recyclerView;
    private Context context;

    public RecommendViewHolder(View view, Context context) {
        super(view);
        this.recyclerView = view.findViewById(R.id.xd_msg_recommad_rv);
        this.context = context;

        // Added once in the constructor, because each addItemDecoration call stacks another
        // divider on the same list.
        this.recyclerView.addItemDecoration(new ItemDivider(context,LinearLayoutManager.VERTICAL,R.drawable.divider_transparent_height_ten));
    }


    /**
     * Detaches the nested list's child views; the adapter and layout manager stay set.
     */
    public void clearItems(){
        this.recyclerView.removeAllViews();
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecommendMessageAdapter adapter) {
        this.recyclerView.setAdapter(adapter);
    }


}
