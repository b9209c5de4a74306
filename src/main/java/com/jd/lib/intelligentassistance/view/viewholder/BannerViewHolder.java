/*
 * Holds the banner image of a list row and, when built, sizes it to the screen width minus 14dp on
 * each side, with the height at 65/166 of that width.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.intelligentassistance.R;
import com.weltetia.jdsdk.utils.DPIUtil;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
	public SimpleDraweeView bannerImage;

	public BannerViewHolder(View itemView) {
		super(itemView);
		bannerImage = itemView.findViewById(R.id.xd_banner_img);
		ViewGroup.LayoutParams params = bannerImage.getLayoutParams();
		params.width = DPIUtil.getWidth() - DPIUtil.dip2px(14f) * 2;
		// Integer division rounds down; for example, a width of 996px gives 996 * 65 / 166 =
		// 390px.
		params.height = params.width * 65 / 166;
		bannerImage.setLayoutParams(params);
	}
}
