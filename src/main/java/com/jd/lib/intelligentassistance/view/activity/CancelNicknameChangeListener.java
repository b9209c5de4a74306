/*
 * Handles the cancel button of a nickname-change dialog. It closes the dialog first, then records
 * a cancel-change click event for the nickname page through the analytics utility, using the
 * nickname activity's class name as the page name.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.view.View;

import com.weltetia.common.ui.JDDialog;
import com.weltetia.jdsdk.mta.JDMtaUtils;

final class CancelNicknameChangeListener implements View.OnClickListener {
	final AssistantNicknameModificationActivity activity;
	final JDDialog dialog;

	CancelNicknameChangeListener(AssistantNicknameModificationActivity activity, JDDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public final void onClick(View view) {
		String pageId = "JDAI_CHANGENAME";
		String eventId = "JDAI_CHANGENAME_CancelChange";
		this.dialog.dismiss();
		JDMtaUtils.onClickWithPageId(this.activity, eventId, AssistantNicknameModificationActivity.class.getName(), "", pageId);
	}
}
