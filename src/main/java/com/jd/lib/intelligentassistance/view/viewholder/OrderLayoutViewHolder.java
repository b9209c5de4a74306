/*
 * Holds a linear container for order rows that the caller fills. removeAllItems clears rows from
 * an earlier binding, then addItemView appends each row with its layout params in display order.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.jd.lib.intelligentassistance.R;

public final class OrderLayoutViewHolder extends RecyclerView.ViewHolder {

    private LinearLayout container;

    public OrderLayoutViewHolder(View view) {
        super(view);
        container = view.findViewById(R.id.xd_msg_order_ll);
    }

    public void addItemView(LinearLayout itemView, LinearLayout.LayoutParams params) {
        container.addView(itemView, params);
    }

    public void removeAllItems() {
        container.removeAllViews();
    }


}
