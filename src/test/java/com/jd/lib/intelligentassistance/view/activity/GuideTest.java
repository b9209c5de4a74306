/*
 * Covers the skill list, the first-run guide and the login page. The preference
 * IntelligentAssistantFirstBootForHomePage decides whether the main screen and the login page lead
 * to GreenHandsGuide or straight into the chat. Each test reads which screen was started next from
 * Robolectric's record of started activities.
 */
package com.jd.lib.intelligentassistance.view.activity;

import static com.jd.lib.intelligentassistance.view.activity.MainChatTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.jd.lib.intelligentassistance.AssistantTestSupport;
import com.jd.lib.intelligentassistance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The skill list, the first-run guide and the login page.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideTest extends AssistantTestSupport {

	/**
	 * The same default preferences the base class writes in its setup, so setting a key here
	 * overrides that setup for one test.
	 */
	private static SharedPreferences preferences() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	private static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void skillsAreListedAndClosed() throws Exception {
		final SkillIntroductionActivity skills = track(Robolectric.buildActivity(SkillIntroductionActivity.class)).setup().get();
		final View list = skills.findViewById(R.id.recyclerView);
		waitFor(() -> texts(list).contains("查订单"));
		assertTrue(texts(list).contains("说“查物流”，包裹到哪儿了一问便知"));
		skills.findViewById(R.id.back).performClick();
		assertTrue(skills.isFinishing());
	}

	@Test
	public void firstOpenShowsTheGuideAndItLeadsIntoTheChat() {
		// Turns the first-run state back on after the base class turned it off.
		preferences().edit().putBoolean("IntelligentAssistantFirstBootForHomePage", true).commit();
		// Only created and not tracked, because the main screen finishes itself during create and
		// hands over to the guide.
		IntelligentAssistantMainActivity main = Robolectric.buildActivity(IntelligentAssistantMainActivity.class,
				launch("homePage")).create().get();
		assertTrue(main.isFinishing());
		Intent guideIntent = next(main);
		assertEquals(GreenHandsGuide.class.getName(), guideIntent.getComponent().getClassName());
		GreenHandsGuide guide = track(Robolectric.buildActivity(GreenHandsGuide.class, guideIntent)).setup().get();
		guide.findViewById(R.id.myRoger).performClick();
		assertTrue(guide.isFinishing());
		// The guide itself clears the flag, so the next open goes straight to the chat.
		assertFalse(preferences().getBoolean("IntelligentAssistantFirstBootForHomePage", true));
		Intent chat = next(guide);
		assertEquals(IntelligentAssistantMainActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("homePage", chat.getStringExtra("from"));
		// The chat opened from the guide is asked to show the new-function notice, and it keeps
		// the original from extra.
		assertTrue(chat.getBooleanExtra("showNewFunctionNoticeInfo", false));
	}

	/**
	 * Reuses the main screen's launch intent but points it at LoginGuidePage, so the page gets the
	 * from=homePage extra.
	 */
	private LoginGuidePage openLogin() {
		return track(Robolectric.buildActivity(LoginGuidePage.class, launch("homePage")
				.setClass(RuntimeEnvironment.getApplication(), LoginGuidePage.class))).setup().get();
	}

	@Test
	public void loginLeadsToTheGuideOnFirstUseAndToTheChatAfter() {
		preferences().edit().putBoolean("IntelligentAssistantFirstBootForHomePage", true).commit();
		LoginGuidePage login = openLogin();
		login.findViewById(R.id.goLogin).performClick();
		// One short frame lets the click's navigation run before the next started screen is read.
		pass(java.time.Duration.ofMillis(100));
		assertEquals(GreenHandsGuide.class.getName(), next(login).getComponent().getClassName());
		assertTrue(login.isFinishing());
		// With the flag off, a new login page must lead straight to the chat.
		preferences().edit().putBoolean("IntelligentAssistantFirstBootForHomePage", false).commit();
		login = openLogin();
		login.findViewById(R.id.setting).performClick();
		pass(java.time.Duration.ofMillis(100));
		Intent chat = next(login);
		assertEquals(IntelligentAssistantMainActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("homePage", chat.getStringExtra("from"));
	}

	@Test
	public void loginOpenedWithoutExtrasLeadsToTheChat() {
		// Built with no intent extras, so no from value is passed in.
		LoginGuidePage login = track(Robolectric.buildActivity(LoginGuidePage.class)).setup().get();
		login.findViewById(R.id.goLogin).performClick();
		pass(java.time.Duration.ofMillis(100));
		assertEquals(IntelligentAssistantMainActivity.class.getName(), next(login).getComponent().getClassName());
	}

	@Test
	public void leavingWithoutLoginClosesThePage() {
		LoginGuidePage login = openLogin();
		login.findViewById(R.id.notLogin).performClick();
		assertTrue(login.isFinishing());
		// Analytics events show up in the log under the JDMta tag, which logged searches.
		assertTrue(logged("JDMta", "JDAI_INDEX_ExitLogin"));
	}
}
