/*
 * Each time the skill-introduction view reports a selected text, logs an index-page click event
 * for sliding to the skill introduction, and passes that text in the position other listeners use
 * for their extra value.
 */
package com.jd.lib.intelligentassistance.view.activity;

import com.jd.lib.intelligentassistance.view.view.SkillIntroductionView;
import com.weltetia.jdsdk.mta.JDMtaUtils;

final class SkillIntroSlideListener implements SkillIntroductionView.TextSelectListener {
	final IntelligentAssistantMainActivity activity;

	SkillIntroSlideListener(IntelligentAssistantMainActivity activity) {
		this.activity = activity;
	}

	public final void onTextSelected(String text) {
		String pageId = "JDAI_INDEX";
		String eventId = "JDAI_INDEX_SlidetoSkillIntro";
		JDMtaUtils.onClickWithPageId(this.activity, eventId,
				"com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", text, pageId);
	}
}
