/*
 * Handles the cancel button of the exchange dialog: it only dismisses the dialog and reports
 * JDAI_MALL_CancelPurchase, without calling the presenter, so no entity gets selected and no
 * exchange is requested.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.view.View;

import com.jd.lib.intelligentassistance.model.entity.MallExchangeEntity;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.jdsdk.mta.JDMtaUtils;

/**
 * 取消购买监听器
 * <p>
 * 兑换弹窗(MallSystemActivity) - 取消购买按钮点击回调
 * 关闭弹窗并上报MTA统计信息
 */
final class CancelPurchaseListener implements View.OnClickListener {
    private final MallSystemActivity activity;
    private final JDDialog dialog;
    private final MallExchangeEntity entity;
    /**
     * Index of the item in the list, used only in the MTA label.
     */
    private final int position;

    CancelPurchaseListener(MallSystemActivity activity, JDDialog dialog,
                           MallExchangeEntity entity, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Same wid_price_position label as the apply button, e.g. A1_50_3.
        JDMtaUtils.onClickWithPageId(activity, "JDAI_MALL_CancelPurchase",
                "com.jd.lib.intelligentassistance.view.activity.MallSystemActivity",
                entity.getWid() + "_" + entity.getPrice() + "_" + position,
                "JDAI_MALL");
    }
}
