/*
 * Starts the assistant's other screens from the main activity given to the constructor. The
 * settings screen and the nickname editor are started for a result on that activity, so their
 * answers come back to it. The skill introduction is a plain start with no result. Links need no
 * activity: the static openLink takes any context and hands the url to the host's jump controller.
 */
package com.jd.lib.intelligentassistance.mvp.navigator;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.jd.lib.intelligentassistance.model.entity.AdoptSignInInfoEntity;
import com.jd.lib.intelligentassistance.view.activity.AssistantNicknameModificationActivity;
import com.jd.lib.intelligentassistance.view.activity.AssistantSettingActivity;
import com.jd.lib.intelligentassistance.view.activity.IntelligentAssistantMainActivity;
import com.jd.lib.intelligentassistance.view.activity.SkillIntroductionActivity;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.common.jump.OpenAppJumpController;

/**
 * 主模块Navigator
 */

public final class IntelligentAssistantNavigator extends BaseNavigator {
    private IntelligentAssistantMainActivity activity;

    public IntelligentAssistantNavigator(IntelligentAssistantMainActivity activity) {
        this.activity = activity;
    }

    public final void openSettingsPage(AdoptSignInInfoEntity adoptSignInInfoEntity) {
        Intent intent = new Intent();
        intent.setClass(activity, AssistantSettingActivity.class);
        intent.putExtra("adoptSignInInfoEntity", adoptSignInInfoEntity);
        // Request code 0 is also used by openNicknameEditor, so onActivityResult cannot tell
        // the two apart by code.
        activity.startActivityForResult(intent, 0);
    }

    /**
     * A plain start, so nothing comes back to the main activity when this screen closes.
     */
    public final void openXdSkillPage() {
        Intent intent = new Intent();
        intent.setClass(activity, SkillIntroductionActivity.class);
        activity.startActivity(intent);

    }


    public final void openNicknameEditor(String oldName) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The current name travels in a Bundle under the key "oldName".
        bundle.putString("oldName", oldName);
        intent.putExtras(bundle);
        intent.setClass(activity, AssistantNicknameModificationActivity.class);
        activity.startActivityForResult(intent, 0);
    }

    public static void openLink(Context context, String url) {
        // A null context, or a null or empty url, returns without dispatching anything.
        if (context==null||TextUtils.isEmpty(url)){
            return;
        }

        Intent intent = new Intent();
        // Uri.parse does not check the text, so the url as given becomes the intent's data, and
        // the jump controller receives it instead of the screen being started directly.
        intent.setData(Uri.parse(url));
        OpenAppJumpController.dispatchJumpRequest(context, intent);
    }
}
