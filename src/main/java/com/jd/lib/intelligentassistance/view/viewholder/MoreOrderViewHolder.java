/*
 * Exposes a row's image and name views as public fields, found once in the constructor, for
 * binding code to fill directly.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.intelligentassistance.R;

public final class MoreOrderViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView name;

    public MoreOrderViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.fromxd_moreodrer_img);
        name = itemView.findViewById(R.id.fromxd_moreodrer_name);
    }
}
