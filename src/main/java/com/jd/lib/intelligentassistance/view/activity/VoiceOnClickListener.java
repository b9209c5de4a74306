/*
 * Handles the voice-on button of a dialog on the main assistant screen. It turns voice on on the
 * activity, logs a voice-on click event for the index page, and dismisses the dialog last.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.view.View;

import com.weltetia.common.ui.JDDialog;
import com.weltetia.jdsdk.mta.JDMtaUtils;

final class VoiceOnClickListener implements View.OnClickListener {
	final IntelligentAssistantMainActivity activity;
	final JDDialog dialog;

	VoiceOnClickListener(IntelligentAssistantMainActivity activity, JDDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public final void onClick(View view) {
		String pageId = "JDAI_INDEX";
		String eventId = "JDAI_INDEX_VoiceOn";
		this.activity.setVoiceEnabled(true);
		String extra = "";
		JDMtaUtils.onClickWithPageId(this.activity, eventId,
				"com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", extra, "", pageId);
		this.dialog.dismiss();
	}
}
