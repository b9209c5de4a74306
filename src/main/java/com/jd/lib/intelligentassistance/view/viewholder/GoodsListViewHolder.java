/*
 * Wraps a nested goods RecyclerView whose layout manager and adapter the caller supplies.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.view.chat.ItemDivider;

public final class GoodsListViewHolder extends RecyclerView.ViewHolder {
	private RecyclerView goodsList;

	private Context context;

	public GoodsListViewHolder(View itemView, Context context) {
		super(itemView);
		goodsList = itemView.findViewById(R.id.xd_msg_goodspic_rv);
		this.context = context;
		// Done once per holder in the constructor; adding it on each bind would stack dividers.
		goodsList.addItemDecoration(
				new ItemDivider(context, 1, R.drawable.divider_transparent_height_ten));
	}

	public final void clearGoods() {
		// Removes the child views currently shown; the adapter and its data stay set.
		goodsList.removeAllViews();
	}

	public final void setLayoutManager(LinearLayoutManager layout) {
		goodsList.setLayoutManager(layout);
	}

	public final void setAdapter(RecyclerView.Adapter adapter) {
		goodsList.setAdapter(adapter);
	}
}
