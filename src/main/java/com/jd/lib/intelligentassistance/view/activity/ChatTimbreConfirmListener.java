/*
 * Confirms the voice tone being auditioned: it reports JDAI_CHANGEVOICE_ConfirmVoice with the
 * playing tone id as the label, then passes that same id to the presenter's confirmTimbre.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.view.View;

import com.weltetia.jdsdk.mta.JDMtaUtils;

final class ChatTimbreConfirmListener implements View.OnClickListener {
    private final ChatTimbreActivity activity;

    ChatTimbreConfirmListener(ChatTimbreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both calls read playingToneId, which ChatTimbreSelectListener sets when a row is picked.
        JDMtaUtils.onClickWithPageId(activity, "JDAI_CHANGEVOICE_ConfirmVoice",
                "com.jd.lib.intelligentassistance.view.activity.ChatTimbreActivity", activity.playingToneId, "JDAI_CHANGEVOICE");
        activity.getPresenter().confirmTimbre(activity.playingToneId);
    }
}
