/*
 * Wraps a nested recommendation RecyclerView whose layout manager and adapter the caller supplies.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.view.chat.ItemDivider;

public final class RecommendListViewHolder extends RecyclerView.ViewHolder {
	private RecyclerView recommendList;

	private Context context;

	public RecommendListViewHolder(View itemView, Context context) {
		super(itemView);
		recommendList = itemView.findViewById(R.id.xd_bubble_recommad_rv);
		this.context = context;
		// Added once in the constructor, so rebinding the holder does not add further dividers.
		recommendList.addItemDecoration(
				new ItemDivider(context, 1, R.drawable.divider_transparent_height_ten));
	}

	public final void clearItems() {
		// Removes only the child views shown right now, leaving the adapter set.
		recommendList.removeAllViews();
	}

	public final void setLayoutManager(LinearLayoutManager layout) {
		recommendList.setLayoutManager(layout);
	}

	public final void setAdapter(RecyclerView.Adapter adapter) {
		recommendList.setAdapter(adapter);
	}
}
