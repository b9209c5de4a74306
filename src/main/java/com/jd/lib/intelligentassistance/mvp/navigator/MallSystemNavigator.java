/*
 * Navigation for the points mall screen. An instance bound to the mall activity opens the exchange
 * record screen. A static helper passes any URL string to OpenAppJumpController and needs no
 * instance.
 */
package com.jd.lib.intelligentassistance.mvp.navigator;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.jd.lib.intelligentassistance.view.activity.MallExchangeRecordActivity;
import com.jd.lib.intelligentassistance.view.activity.MallSystemActivity;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.common.jump.OpenAppJumpController;

/**
 * 积分商城模块Navigator
 */

public final class MallSystemNavigator extends BaseNavigator {

    private MallSystemActivity activity;

    public MallSystemNavigator(MallSystemActivity activity) {
        this.activity = activity;
    }

    public final void toExchangeRecord() {
        Intent intent = new Intent();
        intent.setClass(activity, MallExchangeRecordActivity.class);
        // Plain startActivity, so no result is expected back here.
        activity.startActivity(intent);
    }

    /**
     * Same dispatch as SettingNavigator.openDestination: the URL becomes intent data for
     * OpenAppJumpController.
     */
    public static void jumpTo(Context context, String url) {
        Intent intent = new Intent();
        // Uri.parse does not validate the string, so the jump controller receives whatever the URL
        // holds.
        intent.setData(Uri.parse(url));
        OpenAppJumpController.dispatchJumpRequest(context, intent);
    }
}
