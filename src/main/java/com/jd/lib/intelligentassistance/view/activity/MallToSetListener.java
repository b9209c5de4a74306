/*
 * ToSet button of a mall dialog: it dismisses the dialog, reports JDAI_MALL_ToSet with the
 * selected entity's wid, price and the free flag, then navigates to the destination the presenter
 * supplies.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.view.View;

import com.weltetia.common.ui.JDDialog;
import com.weltetia.jdsdk.mta.JDMtaUtils;

/**
 * 商城兑换设置按钮监听器
 * <p>
 * MallSystemActivity 弹窗 - 设置按钮点击回调
 * 关闭弹窗，上报JDAI_MALL_ToSet，展示兑换详情
 */
final class MallToSetListener implements View.OnClickListener {

    private final MallSystemActivity activity;
    private final JDDialog dialog;

    MallToSetListener(MallSystemActivity activity, JDDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The label is built before jumpTo, so the selected entity is read while this page is
        // still active. The format is wid_price_freeFlag, e.g. A1_50_1.
        int freeFlag = activity.getFreeFlag();
        JDMtaUtils.onClickWithPageId(activity, "JDAI_MALL_ToSet",
                "com.jd.lib.intelligentassistance.view.activity.MallSystemActivity",
                activity.getPresenter().getSelectedEntity().getWid() + "_" +
                        activity.getPresenter().getSelectedEntity().getPrice() + "_" + freeFlag,
                "JDAI_MALL");
        // Opens the screen where the exchanged ware is used.
        activity.jumpTo(activity.getPresenter().getDestination());
    }
}
