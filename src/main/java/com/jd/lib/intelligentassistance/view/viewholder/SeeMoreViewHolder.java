/*
 * Styles a see-more text row. The constructor reads the chat bubble corner radius and finds the
 * text view. The setters change the text and its colour, the rounded rectangle background colour,
 * and the click listener together with a tag object.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jd.lib.intelligentassistance.R;

public final class SeeMoreViewHolder extends RecyclerView.ViewHolder {
    private TextView seeMoreView;
    /**
     * Radius in pixels, applied on every setBackgroundColor call.
     */
    private float cornerRadius;

    public SeeMoreViewHolder(View itemView) {
        super(itemView);
        cornerRadius = itemView.getResources().getDimension(R.dimen.chatBubbleCornersRadius);
        seeMoreView = itemView.findViewById(R.id.seeMore);
    }

    public void setTextAndColor(String text, int textColor) {
        seeMoreView.setText(text);
        seeMoreView.setTextColor(textColor);
    }

    public void setBackgroundColor(int backgroundColor) {
        // The seeMore background must be a GradientDrawable. It is mutated, so rows inflated from
        // the same resource keep their own colours, then reshaped and recoloured in place.
        GradientDrawable drawable = (GradientDrawable) seeMoreView.getBackground().mutate();
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(backgroundColor);
        drawable.setShape(GradientDrawable.RECTANGLE);
        seeMoreView.setBackgroundDrawable(drawable);
    }

    public void setClickListener(View.OnClickListener listener, Object object) {
        // The object goes on the view's tag, so the listener can read it from the view it is
        // handed on click.
        seeMoreView.setTag(object);
        seeMoreView.setOnClickListener(listener);
    }
}
