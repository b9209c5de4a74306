/*
 * OK button of a mall dialog: it dismisses the dialog and reports JDAI_MALL_OK, labelled with the
 * selected entity's wid and price and the activity's free flag.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.view.View;

import com.weltetia.common.ui.JDDialog;
import com.weltetia.jdsdk.mta.JDMtaUtils;

/**
 * 商城确定按钮监听器
 * <p>
 * MallSystemActivity 弹窗 - 确定按钮点击回调
 * 关闭弹窗，上报JDAI_MALL_OK
 */
final class MallOkListener implements View.OnClickListener {

    private final MallSystemActivity activity;
    private final JDDialog dialog;

    MallOkListener(MallSystemActivity activity, JDDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Built like the Got it label, e.g. A1_50_0; a selected entity must exist because its
        // getters are called directly.
        int freeFlag = activity.getFreeFlag();
        JDMtaUtils.onClickWithPageId(activity, "JDAI_MALL_OK",
                "com.jd.lib.intelligentassistance.view.activity.MallSystemActivity",
                activity.getPresenter().getSelectedEntity().getWid() + "_" +
                        activity.getPresenter().getSelectedEntity().getPrice() + "_" + freeFlag,
                "JDAI_MALL");
    }
}
