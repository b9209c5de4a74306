/*
 * Binds one mall exchange entity to a cell's views. Unlike most holders here it is a plain object,
 * so bindViews must be called on the inflated view before bindEntity or any setter. bindEntity
 * loads the icon, sets price and title, and toggles the preview and bought markers from the
 * entity. The entity is stored as the preview image's tag, so the listener set through
 * setOnItemClickListener can read it back on a tap.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.model.entity.MallExchangeEntity;
import com.weltetia.common.utils.JDImageUtils;

public final class MallExchangeItemHolder {
    private SimpleDraweeView backgroundImage;
    private TextView costText;
    private TextView contentText;
    private ImageView previewImage;
    private ImageView boughtImage;

    public void bindViews(View view) {
        backgroundImage = view.findViewById(R.id.view_bg);
        costText = view.findViewById(R.id.exchangeCost);
        contentText = view.findViewById(R.id.exchangeContent);
        previewImage = view.findViewById(R.id.preview);
        boughtImage = view.findViewById(R.id.hasBought);
    }

    public void setIconLayoutParams(RelativeLayout.LayoutParams params) {
        backgroundImage.setLayoutParams(params);
    }

    public void bindEntity(MallExchangeEntity entity) {
        JDImageUtils.displayImage(entity.getIcon(), backgroundImage);
        costText.setText(entity.getPrice());
        contentText.setText(entity.getTitle());
        // Only free entities change the cost background; for the others, the background is left as
        // it is.
        if (entity.isFree()) {
            costText.setBackgroundResource(R.drawable.mall_name_bg_pink);
        }
        if (!TextUtils.isEmpty(entity.getImage())) {
            previewImage.setVisibility(View.VISIBLE);
            previewImage.setTag(entity);
        } else {
            previewImage.setVisibility(View.GONE);
        }
        if (entity.isHasBought()) {
            boughtImage.setVisibility(View.VISIBLE);
        } else {
            boughtImage.setVisibility(View.GONE);
        }
    }

    public void setOnItemClickListener(View.OnClickListener l) {
        previewImage.setOnClickListener(l);
    }

}
