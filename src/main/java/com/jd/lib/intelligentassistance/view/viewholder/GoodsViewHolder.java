/*
 * Holds the views of one goods item. The constructor's position argument picks which edge
 * decoration is shown, and that choice is made only once, so a holder keeps it for as long as it
 * lives.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.intelligentassistance.R;

/**
 * 单个商品列表项的ViewHolder。
 */
public final class GoodsViewHolder extends RecyclerView.ViewHolder {
	
	View headDivider;
	
	/**
	 * 商品图片的SimpleDraweeView。
	 */
	public SimpleDraweeView image;
	
	/**
	 * 商品名称。
	 */
	public TextView name;
	
	/**
	 * 商品价格
	 */
	public TextView price;
	
	/**
	 * 加载更多布局。
	 */
	public RelativeLayout moreLayout;

	/**
	 * 超级会员Logo
	 */
	public ImageView memberLogo;
	
	/**
	 * 商品列表项的占位View。
	 */
	View rightOccupiedView;

	public GoodsViewHolder(View itemView, int position) {
		super(itemView);
		
		image = itemView.findViewById(R.id.image);
		name = itemView.findViewById(R.id.name);
		price = itemView.findViewById(R.id.price);
		moreLayout = itemView.findViewById(R.id.fromxd_goodspic_more);
		memberLogo = itemView.findViewById(R.id.memberPlusLogo);
		headDivider = itemView.findViewById(R.id.xd_divider_head_goods);
		rightOccupiedView = itemView.findViewById(R.id.rightOccupied_goods);
		
		// 1 shows only the head divider, 2 shows only the right placeholder, and any other value
		// hides both.
		switch(position) {
		case 1:
			headDivider.setVisibility(View.VISIBLE);
			rightOccupiedView.setVisibility(View.GONE);
			break;
		case 2:
			headDivider.setVisibility(View.GONE);
			rightOccupiedView.setVisibility(View.VISIBLE);
			break;
		default:
			headDivider.setVisibility(View.GONE);
			rightOccupiedView.setVisibility(View.GONE);
			break;
		}
	}
	
	/**
	 * 设置商品价格。
	 * 
	 * @param priceStr 商品价格文本
	 */
	public final void setPrice(CharSequence priceStr) {
		// Takes a CharSequence, so styled spans from the caller are kept.
		price.setText(priceStr);
	}

}
