/*
 * Binds one order-with-gift row. bindViews must run on the inflated row first, and then setters
 * write text into its views. The grow value and its description exist in two copies, so callers
 * set both, and setRewardVisibility chooses which of the two layouts shows. setRewardPadding
 * toggles the first copy of the grow value texts and sets the ceiling's bottom padding.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.lib.intelligentassistance.R;
import com.weltetia.jdsdk.utils.DPIUtil;

public final class OrderGiftRow {
    private TextView goodsNameText, dateText, numberText, priceText, growValueText, growValueDescText, ceilingText;
    private TextView growValue1Text, growValueDescText1;
    private RelativeLayout growValueLayout, growValueAloneLayout;

    public void bindViews(View view) {
        goodsNameText = view.findViewById(R.id.order_gift_goods_name);
        dateText = view.findViewById(R.id.order_gift_date);
        numberText = view.findViewById(R.id.order_gift_number);
        priceText = view.findViewById(R.id.order_gift_price);
        growValueText = view.findViewById(R.id.order_gift_value_grow);
        growValueDescText = view.findViewById(R.id.order_gift_text_growvalue);
        ceilingText = view.findViewById(R.id.order_gift_ceiling);
        growValueLayout = view.findViewById(R.id.rl_grow_value);

        growValueAloneLayout = view.findViewById(R.id.rl_grow_value_alone);
        growValue1Text = view.findViewById(R.id.order_gift_value_grow1);
        growValueDescText1 = view.findViewById(R.id.order_gift_text_growvalue1);
    }

    public void setGoodsName(String value) {
        goodsNameText.setText(value);
    }

    public void setGrowValue(String value) {
        growValueText.setText(value);
    }

    public void setGrowValue1(String value) {
        growValue1Text.setText(value);
    }

    public void setGrowValueDesc1(String value) {
        growValueDescText1.setText(value);
    }

    public void setDate(String value) {
        dateText.setText(value);
    }

    public void setGrowValueDesc(String value) {
        growValueDescText.setText(value);
    }

    public void setCeiling(String value) {
        ceilingText.setText(value);
    }

    public void setNumber(String value) {
        numberText.setText(value);
    }

    public void setPrice(String value) {
        priceText.setText(value);
    }

    /**
     * The value applies directly to the ceiling text. VISIBLE also shows growValueLayout and hides
     * the alone layout, while any other value, GONE or INVISIBLE, does the reverse.
     */
    public void setRewardVisibility(int visibility) {
        ceilingText.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            growValueAloneLayout.setVisibility(View.GONE);
            growValueLayout.setVisibility(View.VISIBLE);
        } else {
            growValueAloneLayout.setVisibility(View.VISIBLE);
            growValueLayout.setVisibility(View.GONE);
        }
    }

    public void setRewardPadding(int visibility, int padding) {
        growValueText.setVisibility(visibility);
        growValueDescText.setVisibility(visibility);
        // padding is in dp and converted to pixels, and DailyTasksViewHolder passes 10 or 0. Only
        // the bottom edge gets it; the other three sides are set to 0.
        ceilingText.setPadding(0, 0, 0, DPIUtil.dip2px(padding));
    }
}
