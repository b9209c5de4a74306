/*
 * Reacts to shake events for the main activity. A starting shake cancels the upgrade reward
 * animation. A finished shake closes any open popup and, only if the presenter allows shaking and
 * vibration permission is held, vibrates for 200 ms and opens the chat view with the keyboard
 * closed. Shakes that are too short are ignored.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;

import com.weltetia.common.permission.PermissionHelper;
import com.weltetia.common.sensor.ShakeEventListener;
import com.weltetia.jdsdk.mta.JDMtaUtils;

final class ShakeListener implements ShakeEventListener{

    final IntelligentAssistantMainActivity activity;

    ShakeListener(IntelligentAssistantMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Stops any running animation as soon as shaking starts. The loading animation stops only when an
     * animator exists.
     */
    public final void onStartShake() {
        if(activity.upgradeRewardAnimator != null){
            activity.upgradeRewardAnimator.cancel();
            this.activity.hideLoadingIndicator();
        }
    }

    public final void onFinishShake() {
        if(activity.popupWindow != null && activity.popupWindow.isShowing()){
            activity.popupWindow.dismiss();
        }
        Bundle bundle = PermissionHelper.generateBundle("IntelligentAssistantMainActivity", this.getClass().getSimpleName(), "initShake");
        // The permission check runs on every finished shake, before isCanShake is consulted and
        // whatever it returns.
        boolean hasPermission = PermissionHelper.hasPermission(activity, bundle, "android.permission.VIBRATE", null);
        if(activity.getPresenter().isCanShake() && hasPermission){
            ((Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200L);
            this.activity.showChatView();
            // The keyboard is closed after the chat view is shown, and the click is logged only
            // for shakes that pass both checks.
            this.activity.onKeyboardCloseClick();
            JDMtaUtils.onClickWithPageId(activity,"JDAI_INDEX_Shake","com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity","","", "JDAI_INDEX");
        }
    }

    public final void onShakeTooShort() {

    }
}
