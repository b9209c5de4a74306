package com.jd.lib.intelligentassistance.view.activity;

import android.view.KeyEvent;
import android.view.View;

final class PopupBackKeyListener implements View.OnKeyListener {
	final IntelligentAssistantMainActivity activity;

	PopupBackKeyListener(IntelligentAssistantMainActivity activity) {
		this.activity = activity;
	}

	public final boolean onKey(View view, int keyCode, KeyEvent event) {
		// This runs for both key down and key up, and returning false leaves the event to other
		// handlers.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.activity.popupWindow.dismiss();
		}
		return false;
	}
}
