/*
 * Got it button of a mall dialog: it dismisses the dialog and reports JDAI_MALL_Gotit with a label
 * built from the presenter's selected entity and the activity's free flag.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.view.View;

import com.weltetia.common.ui.JDDialog;
import com.weltetia.jdsdk.mta.JDMtaUtils;

/**
 * 商城弹窗-"知道了"按钮监听器
 *
 * <p>点击后关闭弹窗并上报MTA统计</p>
 */
final class MallGotItListener implements View.OnClickListener {

    private final MallSystemActivity activity;
    private final JDDialog dialog;

    MallGotItListener(MallSystemActivity activity, JDDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Label format is wid_price_freeFlag, so A1, 50 and flag 1 give A1_50_1. getSelectedEntity
        // is dereferenced twice, so an entity must already be selected, as ApplyPurchaseListener
        // does.
        int freeFlag = activity.getFreeFlag();
        JDMtaUtils.onClickWithPageId(activity, "JDAI_MALL_Gotit",
                "com.jd.lib.intelligentassistance.view.activity.MallSystemActivity",
                activity.getPresenter().getSelectedEntity().getWid() + "_" +
                        activity.getPresenter().getSelectedEntity().getPrice() + "_" + freeFlag,
                "JDAI_MALL");
    }
}
