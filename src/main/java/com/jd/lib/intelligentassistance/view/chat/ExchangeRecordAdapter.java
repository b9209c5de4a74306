/*
 * Shows a list of exchange records with one footer row after them in a RecyclerView. getItemCount
 * reserves one slot past the records, getItemViewType marks that last slot as type 1, and the
 * create and bind methods use that type to pick the record row or the footer. The footer text
 * follows footerState, which changes through setFooterState. Each bound footer gets a
 * FooterClickListener that reads the same state and asks the SignInView callback for more records.
 */
package com.jd.lib.intelligentassistance.view.chat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.model.entity.ExchangeRecordEntity;
import com.jd.lib.intelligentassistance.view.SignInView;
import com.jd.lib.intelligentassistance.view.viewholder.ExchangeRecordViewHolder;
import com.jd.lib.intelligentassistance.view.viewholder.FootViewHolder;

import java.util.List;

/*
* 兑换记录适配器
* */
final public class ExchangeRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set only when the callback is itself a Context. Every inflation and string lookup below goes
     * through it.
     */
    private Context context;
    private List<ExchangeRecordEntity> records;
    SignInView callback;
    /**
     * Values 0, 1 and 2 pick the look_for_more, loading_used_in_record and no_more strings, and
     * any other value falls back to look_for_more. Only state 0 makes a footer click load more.
     */
    int footerState = 0;

    public ExchangeRecordAdapter(SignInView callback, List<ExchangeRecordEntity> records) {
        if (callback instanceof Context) {
            this.context = (Context) callback;

        }
        this.callback = callback;
        this.records = records;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Type 0 is a record row with a fixed height from exchange_record_row_height. Any other
        // type is the footer, which wraps its content.
        if (viewType == 0) {
            // The layout is inflated with a null parent, so the XML root's layout params are not
            // applied and are set explicitly just below.
            View itemView = LayoutInflater.from(context).inflate(R.layout.mall_exchange_record_item, null, false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) context.getResources().getDimension(R.dimen.exchange_record_row_height));
            itemView.setLayoutParams(layoutParams);
            holder = new ExchangeRecordViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.exchange_record_foot_view, null, false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(layoutParams);
            holder = new FootViewHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            ((ExchangeRecordViewHolder) holder).bind(records.get(position));
        } else {
            FootViewHolder footViewHolder = ((FootViewHolder) holder);
            switch (footerState) {
                case 0:
                    footViewHolder.setFootText(context.getResources().getString(R.string.look_for_more));
                    break;
                case 1:
                    footViewHolder.setFootText(context.getResources().getString(R.string.loading_used_in_record));
                    break;
                case 2:
                    footViewHolder.setFootText(context.getResources().getString(R.string.no_more));
                    break;

                default:
                    footViewHolder.setFootText(context.getResources().getString(R.string.look_for_more));
                    break;
            }
            // The listener holds the adapter, not a copy of the state, so a click sees footerState
            // as it is when the user clicks.
            footViewHolder.setFootClickListener(new FooterClickListener(this));

        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty record list still shows one row.
        return records.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 records the count is 4, so only position 3 returns 1.
        if (position + 1 == getItemCount()) {
            return 1;
        }
        return 0;
    }

    public void setFooterState(int footerState) {
        // Rebinds every row so the footer picks up the new text.
        this.footerState = footerState;
        notifyDataSetChanged();
    }

}
