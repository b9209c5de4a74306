/*
 * Binds a guess-the-price goods card. bind picks one of two states from the ext object's
 * guessingResult. A null ext or a result of 0 shows title2 as a row of per-character boxes built
 * by renderGuessPrice. Any other value shows title2 as the real price with a smaller first
 * character, plus a label from title3. The click listener sits on the whole card view, which
 * carries the bound entity as its tag.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.model.entity.ChatMessageDataEntity;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.jdsdk.utils.DPIUtil;

/**
 * @description 功能描述：猜价格卡片
 **/

public final class GuessPriceViewHolder extends RecyclerView.ViewHolder {

    private SimpleDraweeView goodsIconView;
    private TextView goodsTitleView;
    private LinearLayout guessPriceContainer;
    private TextView realPriceView;
    private TextView goToSeeView;
    private View guessPriceView;

    public GuessPriceViewHolder(View view) {
        super(view);
        guessPriceView = view.findViewById(R.id.guessPriceView);
        goodsTitleView = view.findViewById(R.id.goodsTitle);
        guessPriceContainer = view.findViewById(R.id.goodsGuessPrice);
        realPriceView = view.findViewById(R.id.goodsRealPrice);
        goodsIconView = view.findViewById(R.id.goodsIcon);
        goToSeeView = view.findViewById(R.id.goToSee);
    }


    public void setClickListener(View.OnClickListener listener){
        guessPriceView.setOnClickListener(listener);
    }


    public void bind(ChatMessageDataEntity data) {
        // Tagging the card view lets the listener from setClickListener get the entity that was
        // tapped.
        guessPriceView.setTag(data);
        // The icon list must have at least one entry, since only index 0 is read.
        JDImageUtils.displayImage(data.getIcon().get(0), goodsIconView);
        goodsTitleView.setText(data.getTitle1());

        if (data.getExt() == null || data.getExt().getIntValue("guessingResult") == 0) {
            String guessPrice = data.getTitle2();
            renderGuessPrice(guessPrice);
            realPriceView.setVisibility(View.GONE);
            goToSeeView.setVisibility(View.GONE);
            guessPriceContainer.setVisibility(View.VISIBLE);
        } else {
            String realPrice = data.getTitle2();
            // The span covers index 0 to 1, so title2 must have at least one character. For
            // "$199", only "$" is drawn at 12dp and the digits stay at the view's size.
            SpannableString snipper = new SpannableString(realPrice);
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(12, true);
            snipper.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            realPriceView.setText(snipper);
            goToSeeView.setText(data.getTitle3());
            goToSeeView.setVisibility(View.VISIBLE);
            realPriceView.setVisibility(View.VISIBLE);
            guessPriceContainer.setVisibility(View.GONE);
        }
    }

    /**
     * An empty or null price leaves the container's earlier children in place. Otherwise they are
     * removed first, so a rebound card does not append a second row.
     */
    private void renderGuessPrice(String guessPrice) {
        if (!TextUtils.isEmpty(guessPrice)) {
            guessPriceContainer.removeAllViews();
            char[] guessPrices = guessPrice.toCharArray();
            for (int i = 0; i < guessPrices.length; i++) {
                TextView textView = new TextView(itemView.getContext());
                textView.setGravity(Gravity.CENTER);
                // The first character gets a narrower box at 15sp with no background. Each later
                // character gets a fixed-size rounded box at 18sp with a 1dp left margin. So "$88"
                // yields one small label and two boxed digits.
                if (i != 0) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemView.getContext().
                            getResources().getDimensionPixelOffset(R.dimen.goodsGuessPriceWidth),
                            itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.goodsGuessPriceHeight));
                    textView.setText(String.valueOf(guessPrices[i]));
                    textView.setTextColor(ContextCompat.getColor(itemView.getContext(), com.weltetia.common.R.color.pd_red));
                    textView.setTextSize(18f);
                    textView.setBackgroundResource(R.drawable.guess_price_radius_background);
                    params.setMargins(DPIUtil.dip2px(1f), 0, 0, 0);
                    textView.setLayoutParams(params);
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemView.getContext().
                            getResources().getDimensionPixelOffset(R.dimen.goodsGuessPriceYuanWidth),
                            itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.goodsGuessPriceHeight));
                    textView.setText(String.valueOf(guessPrices[i]));
                    textView.setTextColor(ContextCompat.getColor(itemView.getContext(), com.weltetia.common.R.color.pd_red));
                    textView.setTextSize(15f);
                    textView.setLayoutParams(params);
                }
                guessPriceContainer.addView(textView);
            }
        }
    }


}
