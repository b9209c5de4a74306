/*
 * After a login reported with the tag "IntelligentAssistant", opens the next assistant screen from
 * the login guide page, forwards the page's extras to it, and closes the page. Any other tag is
 * ignored.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.weltetia.common.login.ILogin;

final class AssistantLoginCallback implements ILogin {
	final LoginGuidePage page;

	AssistantLoginCallback(LoginGuidePage page) {
		this.page = page;
	}

	public final void onSuccess(String tag) {
		if ("IntelligentAssistant".equals(tag)) {
			String from = this.page.extras == null ? null : this.page.extras.getString("from");
			boolean fromHomePage = TextUtils.equals("homePage", from);
			boolean fromEntry = true;
			if (!fromHomePage) {
				fromEntry = TextUtils.equals("search", from);
			}
			Intent intent;
			// A missing preference counts as a first boot. Only a first boot entered from
			// "homePage" or "search" shows the guide. For example, entering from "search" after
			// the first boot opens the main screen.
			if ((this.page.getBooleanFromPreference("IntelligentAssistantFirstBootForHomePage", true)) && (fromEntry)) {
				intent = new Intent(this.page, GreenHandsGuide.class);
			} else {
				intent = new Intent(this.page, IntelligentAssistantMainActivity.class);
			}
			if (this.page.extras != null) {
				intent.putExtras(this.page.extras);
			}
			this.page.startActivity(intent);
			this.page.finish();
		}
	}
}
