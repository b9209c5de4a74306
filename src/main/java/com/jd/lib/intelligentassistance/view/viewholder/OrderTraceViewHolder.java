/*
 * Exposes the order-trace linear container as a public field, so callers add trace rows to it
 * directly; the holder binds nothing itself.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.jd.lib.intelligentassistance.R;

public final class OrderTraceViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout orderTraceContainer;

    public OrderTraceViewHolder(View view){
        super(view);
        orderTraceContainer = view.findViewById(R.id.xd_msg_ordertrace_ll);
    }

}
