/*
 * Turns a list of coupon entities into one inflated row each, inside a TableLayout held by the
 * RecyclerView item. Each entity's ext couponType picks the template: 3 uses a discount template
 * whose value text gets size spans built here, and every other type uses a generic template with a
 * CouponsValue view and type-specific colours. Every row stores its entity as the view tag and
 * gets the click listener that is current at bind time, so setItemClickListener must come before
 * bindCoupons. Rows are only ever appended, so a recycled holder needs clearCoupons before each
 * rebind.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.model.entity.ChatMessageDataEntity;
import com.jd.lib.intelligentassistance.view.view.CouponsUsableCondition;
import com.jd.lib.intelligentassistance.view.view.CouponsValue;

import java.util.List;

/**
 * 优惠券列表的ViewHolder。
 */
public final class CouponsViewHolder extends RecyclerView.ViewHolder {
	
	/**
	 * Taken from the item view and used for resources and the inflater.
	 */
	private Context context;
	
	/**
	 * 优惠券的表格布局，用于相关优惠券数据
	 */
	private TableLayout couponsTable;
	
	/**
	 * Layout加载器
	 */
	private LayoutInflater inflater;

	/**
	 * 优惠券项的点击事件监听器。
	 */
	private View.OnClickListener itemClickListener;

	/**
	 * Looks up the table once; rows are inflated later, in bindCoupons.
	 */
	public CouponsViewHolder(View itemView) {
		super(itemView);
		this.context = itemView.getContext();
		couponsTable = itemView.findViewById(R.id.couponsTableLayout);
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * 设置优惠券项的点击事件监听器。
	 * 
	 * @param itemClickListener 优惠券项的点击事件监听器。 
	 */
	public final void setItemClickListener(View.OnClickListener itemClickListener) {
		// Read only when bindCoupons attaches it, so setting it afterwards leaves existing rows
		// with the old listener.
		this.itemClickListener = itemClickListener;
	}
	
	/**
	 * 清空优惠券表格布局，以便添加新的数据。
	 */
	public final void clearCoupons() {
		// Without this, rebinding a recycled holder would append new rows after the old ones.
		couponsTable.removeAllViews();
	}

	/**
	 * 绑定智能管家返回的优惠券列表数据。
	 * 
	 * @param couponsItems 智能管家发来的优惠券列表。
	 */
	public final void bindCoupons(List<ChatMessageDataEntity> couponsItems) {
		// Each entity yields at most one row, in list order; an empty list adds nothing.
		for (ChatMessageDataEntity couponsItem : couponsItems) {
			// A new params object is built per item, and the row height comes from the coupon item
			// height dimension.
			TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams();
			layoutParams.width = TableLayout.LayoutParams.MATCH_PARENT;
			layoutParams.height = (int) context.getResources().getDimension(R.dimen.intelligentAssistanceCouponsItemHeight);
			
			RelativeLayout couponsItemLayout = null;
			
			// Builds the leading spaces that are placed before title3 further down.
			StringBuilder spaceBuilder = new StringBuilder();
			
			// Entities without ext are skipped entirely, since their coupon type cannot be read.
			if(couponsItem.getExt() == null) continue;
			int couponsType = couponsItem.getExt().getIntValue("couponType");
			switch(couponsType) {
			case 3:
				// Inflated with no parent, so the table layout params are set by hand on the next
				// lines.
				couponsItemLayout = (RelativeLayout) inflater.inflate(R.layout.intelligent_assistan_discount_coupons_template, null);
				couponsItemLayout.setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.intelligentAssistanceCouponsItemPaddingBottom));
				couponsItemLayout.setLayoutParams(layoutParams);
				
				ImageView typeBackground = couponsItemLayout.findViewById(R.id.typeBackground);
				TextView value = couponsItemLayout.findViewById(R.id.value);
				TextView usableCondition = couponsItemLayout.findViewById(R.id.usableCondition);
				TextView typeText = couponsItemLayout.findViewById(R.id.typeText);
				TextView periodOfValidity = couponsItemLayout.findViewById(R.id.periodOfValidity);
				typeBackground.setImageResource(R.drawable.coupons_type_backgorund_dong);
				typeText.setText(R.string.couponsTypeDong);
				typeText.setBackgroundResource(R.color.intelligent_assistance_coupons_type_color_dong);
				
				TextView limitUseInfo = couponsItemLayout.findViewById(R.id.limitUseInfo);
				
				// Title1 is styled per character: an 18sp span after the first dot, 30sp on the
				// last hyphen and 12sp on the final character. With "9.5折", the dot is at 1, there
				// is no hyphen, so 18sp covers ".5" and 12sp covers "折".
				SpannableString spannableStringPrice = new SpannableString(couponsItem.getTitle1());
				int beginIndex = couponsItem.getTitle1().indexOf(".");
				// A title with no dot, or one starting with a dot, skips to the 12sp span on its
				// last character.
				if(beginIndex > 0) {
					int endIndex = couponsItem.getTitle1().lastIndexOf(".");
					int unitIndex = couponsItem.getTitle1().lastIndexOf("-");
					if(beginIndex == endIndex){
						if(unitIndex > 0) {
							spannableStringPrice.setSpan(new AbsoluteSizeSpan(30, true), unitIndex, unitIndex+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							// The larger base size is applied only when a hyphen is present;
							// otherwise the layout's text size stays.
							value.setTextSize(35);
						}
						spannableStringPrice.setSpan(new AbsoluteSizeSpan(18, true), beginIndex, beginIndex+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}else{
						if(unitIndex > 0) {
							spannableStringPrice.setSpan(new AbsoluteSizeSpan(30, true), unitIndex, unitIndex+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							spannableStringPrice.setSpan(new AbsoluteSizeSpan(18, true), beginIndex, beginIndex+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						}else{
							// With no hyphen, the span after the first dot covers three characters
							// instead of two.
							spannableStringPrice.setSpan(new AbsoluteSizeSpan(18, true), beginIndex, beginIndex+3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
						spannableStringPrice.setSpan(new AbsoluteSizeSpan(18, true), endIndex, endIndex+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						value.setTextSize(35);
					}
				}
				spannableStringPrice.setSpan(new AbsoluteSizeSpan(12, true), couponsItem.getTitle1().length()-1, couponsItem.getTitle1().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				value.setText(spannableStringPrice);
				
				usableCondition.setText(couponsItem.getTitle2());
				// Overwritten below by the space-padded version of the same text.
				limitUseInfo.setText(couponsItem.getTitle3());
				periodOfValidity.setText(couponsItem.getTitle4());
				
				
				
				// The number of spaces is the type label width in pixels divided by one space's
				// width, plus one for the inclusive loop; a 120px width and 10px spaces give 12
				// and so 13 spaces.
				float perEmSize = limitUseInfo.getPaint().measureText(" ");
				int index = (int) (context.getResources().getDimensionPixelSize(R.dimen.intelligentAssistanceCouponsItemTypeTextViewWidth) / perEmSize);
				for(int i = 0; i <= index; i++){
					spaceBuilder.append(" ");
				}
				limitUseInfo.setText(spaceBuilder.append(couponsItem.getTitle3()).toString());
				
				// The entity is stored on the row so the shared click listener can tell which
				// coupon was tapped.
				couponsItemLayout.setTag(couponsItem);
				
				couponsItemLayout.setOnClickListener(itemClickListener);
				
				couponsTable.addView(couponsItemLayout);
				
				break;
			case 0:
			case 1:
			case 2:
			// Types 0, 1 and 2 and any other value besides 3 share this generic template.
			default:
				couponsItemLayout = (RelativeLayout) inflater.inflate(R.layout.intelligent_assistan_coupons_template_item, null);
				couponsItemLayout.setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.intelligentAssistanceCouponsItemPaddingBottom));
				couponsItemLayout.setLayoutParams(layoutParams);
				
				ImageView bgtype = couponsItemLayout.findViewById(R.id.typeBackground);
				CouponsValue cprice = couponsItemLayout.findViewById(R.id.value);
				CouponsUsableCondition cusableCondition = couponsItemLayout.findViewById(R.id.usableCondition);
				TextView ctypeText = couponsItemLayout.findViewById(R.id.typeText);
				TextView periodOfValidityTV = couponsItemLayout.findViewById(R.id.periodOfValidity);
				TextView limitUseInfoTV = couponsItemLayout.findViewById(R.id.limitUseInfo);
				cprice.setValue(couponsItem.getTitle1());
				cusableCondition.setText(couponsItem.getTitle2());
				
				// The type is read again to choose the look; any value other than 1 or 2 gets the
				// same drawable, string and colour as 0.
				switch(couponsItem.getExt().getIntValue("couponType")){
				case 0:
					bgtype.setImageResource(R.drawable.coupons_type_backgorund_jing);
					ctypeText.setText(R.string.couponsTypeJing);
					ctypeText.setBackgroundResource(R.color.intelligent_assistance_coupons_type_color_jing);
					break;
				case 1:
					bgtype.setImageResource(R.drawable.coupons_type_backgorund_dong);
					ctypeText.setText(R.string.couponsTypeDong);
					ctypeText.setBackgroundResource(R.color.intelligent_assistance_coupons_type_color_dong);
					break;
				case 2:
					bgtype.setImageResource(R.drawable.coupons_type_backgorund_freight);
					ctypeText.setText(R.string.couponsTypeFreight);
					ctypeText.setBackgroundResource(R.color.intelligent_assistance_coupons_type_color_freight);
					break;
				default:
					bgtype.setImageResource(R.drawable.coupons_type_backgorund_jing);
					ctypeText.setText(R.string.couponsTypeJing);
					ctypeText.setBackgroundResource(R.color.intelligent_assistance_coupons_type_color_jing);
					break;
				}
				
				limitUseInfoTV.setText(couponsItem.getTitle3());
				periodOfValidityTV.setText(couponsItem.getTitle4());
				
				// Same space padding as the discount template, so title3 begins after at least the
				// type label's width.
				float width = limitUseInfoTV.getPaint().measureText(" ");
				int couponsIndex = (int) (context.getResources().getDimensionPixelSize(R.dimen.intelligentAssistanceCouponsItemTypeTextViewWidth) / width);
				for(int i = 0; i <= couponsIndex; i++){
					spaceBuilder.append(" ");
				}
				limitUseInfoTV.setText(spaceBuilder.append(couponsItem.getTitle3()).toString());
				
				couponsItemLayout.setTag(couponsItem);
				
				couponsItemLayout.setOnClickListener(itemClickListener);
				
				couponsTable.addView(couponsItemLayout);
				break;
			}
		}
	}
}
