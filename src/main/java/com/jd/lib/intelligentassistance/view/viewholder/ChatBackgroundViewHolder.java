/*
 * Exposes the views of a chat background picker cell as public fields: three margin spacers, a
 * selection mark and the background image, all found once in the constructor. Binding code outside
 * this class sets their visibility and content directly.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.intelligentassistance.R;

public final class ChatBackgroundViewHolder extends RecyclerView.ViewHolder {
    public View firstItemMargin, notFirstItemMargin, endItemMargin;
    public ImageView selectMark;
    public SimpleDraweeView backgroundImage;

    public ChatBackgroundViewHolder(View itemView) {
        super(itemView);
        firstItemMargin = itemView.findViewById(R.id.firstItemLeftPageMargin);
        notFirstItemMargin = itemView.findViewById(R.id.NotFirstItemLeftMargin);
        selectMark = itemView.findViewById(R.id.currentSelectImageMark);
        endItemMargin = itemView.findViewById(R.id.endItemLeftPageMargin);
        backgroundImage = itemView.findViewById(R.id.chatBackground);
    }

}
