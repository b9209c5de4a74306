/*
 * Binds one exchange record row. The constructor looks up the title, price, time and image views
 * once, and bind fills them from an ExchangeRecordEntity each time the row is bound, loading the
 * icon through JDImageUtils. ExchangeRecordAdapter creates it for view type 0.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.model.entity.ExchangeRecordEntity;
import com.weltetia.common.utils.JDImageUtils;

public final class ExchangeRecordViewHolder extends RecyclerView.ViewHolder {
    private SimpleDraweeView imageView;
    private TextView titleView;
    private TextView priceView;
    private TextView timeView;

    public ExchangeRecordViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.title);
        priceView = itemView.findViewById(R.id.price);
        timeView = itemView.findViewById(R.id.time);
        imageView = itemView.findViewById(R.id.image);
    }

    public void bind(ExchangeRecordEntity record) {
        titleView.setText(record.getTitle());
        priceView.setText(record.getPrice());
        timeView.setText(record.getDate());
        JDImageUtils.displayImage(record.getIcon(), imageView);
    }
}
