/*
 * Holds an exchange section: a name text, an icon view whose background comes from a resource id,
 * and a table that callers fill with row views they build themselves. addRow appends and clearRows
 * removes every row. A recycled holder should be cleared before new rows are added, or rows from
 * its earlier binding stay in the table.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import com.jd.lib.intelligentassistance.R;

public final class ExchangeViewHolder extends RecyclerView.ViewHolder {
    private TextView exchangeNameView;
    private View exchangeIconView;
    private TableLayout rowTable;

    public ExchangeViewHolder(View itemView) {
        super(itemView);
        exchangeNameView = itemView.findViewById(R.id.exchangeName);
        exchangeIconView = itemView.findViewById(R.id.exchangeIcon);
        rowTable = itemView.findViewById(R.id.tableLayout);
    }

    public void setExchangeName(String name) {
        exchangeNameView.setText(name);
    }

    public void setExchangeIconBackground(int resId) {
        exchangeIconView.setBackgroundResource(resId);
    }

    public void addRow(View row) {
        rowTable.addView(row);
    }

    public void clearRows() {
        rowTable.removeAllViews();
    }

}
