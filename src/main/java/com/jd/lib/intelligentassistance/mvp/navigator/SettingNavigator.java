/*
 * Holds one static helper that wraps a URL string as intent data and passes it, with the context,
 * to OpenAppJumpController.dispatchJumpRequest.
 */
package com.jd.lib.intelligentassistance.mvp.navigator;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.common.jump.OpenAppJumpController;

public final class SettingNavigator extends BaseNavigator {
    public static void openDestination(Context context, String url) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        OpenAppJumpController.dispatchJumpRequest(context, intent);
    }
}
