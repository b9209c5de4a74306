/*
 * A timer task. Once the presenter is ready, it sends an "enter" message of type 9 with "2" and
 * logs a push-exposure click event for the index page. If the presenter is not ready, that run
 * does nothing.
 */
package com.jd.lib.intelligentassistance.view.activity;

import com.weltetia.jdsdk.mta.JDMtaUtils;

import java.util.TimerTask;

final class PushExposureTask extends TimerTask {
	final IntelligentAssistantMainActivity activity;

	PushExposureTask(IntelligentAssistantMainActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		if (this.activity.getPresenter().isReady()) {
			this.activity.getPresenter().sendMessageWithType("enter", 9, "2");
			String pageId = "JDAI_INDEX";
			String eventId = "JDAI_INDEX_PushExpo";
			String extra = "";
			JDMtaUtils.onClickWithPageId(this.activity, eventId,
					"com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", extra, pageId);
		}
	}
}
