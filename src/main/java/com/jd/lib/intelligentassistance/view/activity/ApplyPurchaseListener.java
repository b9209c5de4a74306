/*
 * Handles the apply-purchase button of an exchange dialog: a click dismisses the dialog, marks the
 * captured entity as selected on the activity's presenter, asks the presenter to apply for an
 * exchange of that entity's wid, and reports the click to MTA.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.view.View;

import com.jd.lib.intelligentassistance.model.entity.MallExchangeEntity;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.jdsdk.mta.JDMtaUtils;

/**
 * 申请购买监听器
 * <p>
 * 兑换弹窗(MallSystemActivity) - 申请购买按钮点击回调
 * 关闭弹窗，设置选中商品并发起兑换申请，上报MTA
 */
final class ApplyPurchaseListener implements View.OnClickListener {
    private final MallSystemActivity activity;
    private final JDDialog dialog;
    private final MallExchangeEntity entity;
    /**
     * Index of the item in the list, used only as the last part of the MTA label.
     */
    private final int position;

    ApplyPurchaseListener(MallSystemActivity activity, JDDialog dialog,
                          MallExchangeEntity entity, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Selection comes before the request, and the Got it, OK and ToSet listeners later read
        // getSelectedEntity for their labels.
        activity.getPresenter().selectItem(entity);
        activity.getPresenter().applyExchange(entity.getWid());
        // The label joins wid, price and position with underscores, so wid A1, price 50 and
        // position 3 give A1_50_3.
        JDMtaUtils.onClickWithPageId(activity, "JDAI_MALL_ApplyPurchase",
                "com.jd.lib.intelligentassistance.view.activity.MallSystemActivity",
                entity.getWid() + "_" + entity.getPrice() + "_" + position,
                "JDAI_MALL");
    }
}
