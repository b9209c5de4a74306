/*
 * Holds a recommendation row's avatar, name, title and red dot views, with setters for the text
 * and for showing or hiding the dot. The constructor fixes, from titleType, which of two side
 * views is visible. That choice stays for the life of the holder.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.intelligentassistance.R;

public final class RecommendItemViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView avatar;
    private TextView nameText, titleText;
    private View redDotView;
    private View rightOccupiedView;

    public RecommendItemViewHolder(View itemView, int titleType) {
        super(itemView);
        avatar = itemView.findViewById(R.id.fromxd_recommditem_img);
        nameText = itemView.findViewById(R.id.fromxd_recommditem_name);
        titleText = itemView.findViewById(R.id.fromxd_recommditem_title2);
        // rightOccupiedView and itemRight below look up the same view id, so the switch sets the
        // visibility of this field's view.
        rightOccupiedView = itemView.findViewById(R.id.rightOccupied);
        redDotView = itemView.findViewById(R.id.redDot);
        View itemLeft = itemView.findViewById(R.id.xd_divider_head);
        View itemRight = itemView.findViewById(R.id.rightOccupied);
        // Type 1 shows only the left divider and type 2 only the right view; any other value hides
        // both.
        switch (titleType) {
            case 1:
                itemLeft.setVisibility(View.VISIBLE);
                itemRight.setVisibility(View.GONE);
                break;
            case 2:
                itemLeft.setVisibility(View.GONE);
                itemRight.setVisibility(View.VISIBLE);
                break;
            default:
                itemLeft.setVisibility(View.GONE);
                itemRight.setVisibility(View.GONE);
                break;
        }
    }

    public void setName(String name) {
        nameText.setText(name);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void hideRedDot() {
        redDotView.setVisibility(View.GONE);
    }

    public void showRedDot() {
        redDotView.setVisibility(View.VISIBLE);
    }
}
