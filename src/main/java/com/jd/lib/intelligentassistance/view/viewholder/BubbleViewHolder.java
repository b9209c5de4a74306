/*
 * Styles a chat bubble row. The constructor reads the corner radius dimension, finds the text view
 * and two side views, and chooses which side view shows from the bubble type. Later calls set the
 * text and its color, and setBubbleStyle restyles the text view's existing background with that
 * radius, a stroke of the hollowButtonStrokeWidth dimension and a fill color.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jd.lib.intelligentassistance.R;

public final class BubbleViewHolder extends RecyclerView.ViewHolder {
    private float cornerRadius;
    private TextView contentView;

    public BubbleViewHolder(View itemView, int bubbleType) {
        super(itemView);
        cornerRadius = itemView.getResources().getDimension(R.dimen
                .chatBubbleCornersRadius);
        contentView = itemView.findViewById(R.id.bubble_content);
        View itemLeft = itemView.findViewById(R.id.xd_divide_head_bubble);
        View itemRight = itemView.findViewById(R.id.rightOccupied_bubble);
        // Type 1 shows only the left side view and type 2 only the right one; type 3 hides the
        // text as well, and every other value hides both side views.
        switch (bubbleType) {
            case 1:
                itemLeft.setVisibility(View.VISIBLE);
                itemRight.setVisibility(View.GONE);
                break;
            case 2:
                itemLeft.setVisibility(View.GONE);
                itemRight.setVisibility(View.VISIBLE);
                break;
            case 3:
                contentView.setVisibility(View.GONE);
                // fall through: both side views are hidden too
            default:
                itemLeft.setVisibility(View.GONE);
                itemRight.setVisibility(View.GONE);
                break;
        }
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setContentColor(int color) {
        contentView.setTextColor(color);
    }

    public void setBubbleStyle(int hollowColor, int contentColor) {
        // The cast assumes the text view's background is a GradientDrawable; it is changed in
        // place and then set back on the view.
        GradientDrawable bg = (GradientDrawable) contentView.getBackground();
        bg.setCornerRadius(cornerRadius);
        bg.setStroke(itemView.getResources().getDimensionPixelOffset(R.dimen
                .hollowButtonStrokeWidth), hollowColor);
        bg.setColor(contentColor);
        bg.setShape(GradientDrawable.RECTANGLE);
        contentView.setBackgroundDrawable(bg);
    }
}
