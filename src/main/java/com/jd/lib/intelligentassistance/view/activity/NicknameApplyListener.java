/*
 * Applies a new assistant nickname from a confirmation dialog: it dismisses the dialog, passes the
 * current text of the activity's nickname input to the presenter, and reports
 * JDAI_CHANGENAME_ApplyChange.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.view.View;

import com.weltetia.common.ui.JDDialog;
import com.weltetia.jdsdk.mta.JDMtaUtils;

final class NicknameApplyListener implements View.OnClickListener {
    private final AssistantNicknameModificationActivity activity;
    private final JDDialog dialog;

    NicknameApplyListener(AssistantNicknameModificationActivity activity, JDDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The text is read at click time, so edits made up to the click are used; an empty field
        // passes an empty string.
        activity.getPresenter().applyNickname(activity.nicknameInput.getText().toString());
        JDMtaUtils.onClickWithPageId(activity, "JDAI_CHANGENAME_ApplyChange",
                "com.jd.lib.intelligentassistance.view.activity.AssistantNicknameModificationActivity", "",
                "JDAI_CHANGENAME");
    }
}
