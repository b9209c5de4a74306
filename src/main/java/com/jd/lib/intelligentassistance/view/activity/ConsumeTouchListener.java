/*
 * Returns true from every touch, so touches on the attached view are consumed and never reach that
 * view's own touch handling.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {
	final IntelligentAssistantMainActivity activity;

	ConsumeTouchListener(IntelligentAssistantMainActivity activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		return true;
	}
}
