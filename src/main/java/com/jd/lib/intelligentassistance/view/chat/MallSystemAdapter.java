/*
 * Lists mall exchange categories; each row shows the category name, an icon background whose
 * colour cycles through the given array, and a grid of the category's wares rebuilt on each bind
 * with three square cells per line. The MallExchangeView must also be a Context, because the
 * constructor uses context at once to compute the cell width. One shared MallExchangeClickListener
 * handles every cell and forwards to callback.
 */
package com.jd.lib.intelligentassistance.view.chat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.model.entity.MallExchangeEntity;
import com.jd.lib.intelligentassistance.model.entity.MallExchangeListEntity;
import com.jd.lib.intelligentassistance.view.MallExchangeView;
import com.jd.lib.intelligentassistance.view.viewholder.ExchangeViewHolder;
import com.jd.lib.intelligentassistance.view.viewholder.MallExchangeItemHolder;
import com.weltetia.jdsdk.utils.DPIUtil;

import java.util.List;

/**
 * 商城兑换分类列表
 */

public final class MallSystemAdapter extends RecyclerView.Adapter<ExchangeViewHolder> {
    private List<MallExchangeListEntity> exchangeLists;
    /**
     * Cloned from the caller's array, so later changes to that array do not affect this adapter;
     * it must be non-empty since binding indexes it with a modulo.
     */
    private int[] colors;
    private Context context;
    /**
     * Package-visible so MallExchangeClickListener can reach it.
     */
    MallExchangeView callback;
    /**
     * Side of each square cell: screen width minus four row spacings, split three ways. Width 1080
     * with spacing 30 gives (1080 - 120) / 3 = 320.
     */
    private int itemWidth;
    private View.OnClickListener itemClickListener;

    public MallSystemAdapter(MallExchangeView view,List<MallExchangeListEntity> exchanges,int[] colors) {
        if(view instanceof Context){
            this.context=(Context)view;
        }
        this.callback=view;
        this.exchangeLists=exchanges;
        this.colors=colors.clone();
        itemWidth=(DPIUtil.getWidth()-context.getResources().getDimensionPixelOffset(R.dimen.mall_exchange_item_row_space)*4)/3;
        itemClickListener=new MallExchangeClickListener(this);
    }
    @Override
    public void onBindViewHolder(ExchangeViewHolder viewHolder, int position) {
        // With 5 colours, position 7 uses colour index 2.
        int colorIndex=position%colors.length;

        viewHolder.setExchangeName(exchangeLists.get(position).getCategoryName());
        viewHolder.setExchangeIconBackground(colors[colorIndex]);

        List<MallExchangeEntity> entities=exchangeLists.get(position).getCategoryWareList();
        int size=entities.size();
        // Rows are the ceiling of size / 3: 7 wares give 2 + 1 = 3 rows, and 0 wares give no rows.
        int row = size / 3;
        if (size % 3 > 0) {
            row += 1;
        }

        // Called before any addRow, because each bind builds fresh row layouts for this category.
        viewHolder.clearRows();
        for (int r = 0; r < row; r++) {

            LinearLayout rowlayout = new LinearLayout(context);
            rowlayout.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            rowlayout.setOrientation(LinearLayout.HORIZONTAL);
            rowlayout.setDividerDrawable(context.getResources().getDrawable(R.drawable.table_divider_color_width_ten));
            // The divider drawable appears only between cells, not before the first or after the
            // last.
            rowlayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            rowlayout.setPadding(
                    context.getResources().getDimensionPixelOffset(R.dimen.mall_item_padding),
                    context.getResources().getDimensionPixelOffset(R.dimen.mall_item_padding),
                    context.getResources().getDimensionPixelOffset(R.dimen.mall_item_padding),
                    context.getResources().getDimensionPixelOffset(R.dimen.mall_item_padding));

            // The last row is clamped to the ware count: with 7 wares, row 2 covers only index 6.
            int end = Math.min(size, r * 3 + 3);
            //向每行中添加Item
            for (int i = r * 3; i < end; i++) {

                RelativeLayout span = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.mall_view_item_sub_layout, null);
                // The same square params are used for the cell, for its icon and for adding it to
                // the row.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemWidth, itemWidth);
                span.setLayoutParams(params);
                MallExchangeItemHolder itemHolder = new MallExchangeItemHolder();
                itemHolder.bindViews(span);
                itemHolder.setIconLayoutParams(params);
                itemHolder.bindEntity(entities.get(i));
                itemHolder.setOnItemClickListener(itemClickListener);
                // The tag is the entity itself, which MallExchangeClickListener casts back on
                // click.
                span.setTag(entities.get(i));

                span.setOnClickListener(itemClickListener);

                // The resulting padding depends only on the row: the first row is padded on all
                // sides, and later rows drop the top padding, so the gap between rows is the
                // previous row's bottom padding alone.
                if(r > 0){
                    rowlayout.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.mall_item_padding),
                            0,
                            context.getResources().getDimensionPixelOffset(R.dimen.mall_item_padding),
                            context.getResources().getDimensionPixelOffset(R.dimen.mall_item_padding));
                } else {
                    rowlayout.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.mall_item_padding),
                            context.getResources().getDimensionPixelOffset(R.dimen.mall_item_padding),
                            context.getResources().getDimensionPixelOffset(R.dimen.mall_item_padding),
                            context.getResources().getDimensionPixelOffset(R.dimen.mall_item_padding));
                }

                rowlayout.addView(span, params);
            }
            viewHolder.addRow(rowlayout);
        }
    }

    @Override
    public ExchangeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the XML root's layout params are not resolved against the
        // RecyclerView.
        View itemView= LayoutInflater.from(context).inflate(R.layout.mall_view_item,null);
        return new ExchangeViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // exchangeLists must be non-null.
        return exchangeLists.size();
    }

}
