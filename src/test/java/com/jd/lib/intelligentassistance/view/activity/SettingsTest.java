/*
 * Covers the settings list and the voice report screen against the test server and the module's
 * shared preferences. Settings tests open the list through openSettings, which keeps the
 * controller so a test can pause and resume it. They locate rows by their visible label with row,
 * which climbs from the matched view up to the list's direct child. Voice report tests write the
 * "intelligentAssistant" preferences first, so the screen opens with those values. They then click
 * and check the switch, the radio buttons, the tip text and the stored keys.
 */
package com.jd.lib.intelligentassistance.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jd.lib.intelligentassistance.AssistantTestSupport;
import com.jd.lib.intelligentassistance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The settings list and the voice report settings, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AssistantTestSupport {

	/**
	 * Kept next to the activity so tests can drive lifecycle steps after opening, such as pause
	 * then resume.
	 */
	private ActivityController<AssistantSettingActivity> controller;
	private AssistantSettingActivity settings;

	/**
	 * The module's own settings file.
	 */
	private static SharedPreferences preferences() {
		// A named file, not the default preferences. The timbre id is checked in the default file
		// instead.
		return RuntimeEnvironment.getApplication().getSharedPreferences("intelligentAssistant", Context.MODE_PRIVATE);
	}

	private void openSettings() throws Exception {
		controller = track(Robolectric.buildActivity(AssistantSettingActivity.class)).setup();
		settings = controller.get();
		// The list counts as loaded once the nickname label appears in it, so every test calls
		// this before looking up rows.
		waitFor(() -> texts(list()).contains("助理昵称"));
	}

	private View list() {
		return settings.findViewById(R.id.settingItemView);
	}

	/**
	 * The row whose name is the text.
	 */
	private View row(String name) {
		// Walking up the parents until the list is the parent gives the whole row, so clicks and
		// child lookups act on the row and not on its label.
		View view = find(list(), name);
		while (view.getParent() != list()) {
			view = (View) view.getParent();
		}
		return view;
	}

	@Test
	public void listShowsEveryRowWithItsValueAndIsRebuiltOnResume() throws Exception {
		openSettings();
		assertTrue(texts(row("助理昵称")).contains("小助"));
		// The tone row shows its red dot and its value. The tone id it stands for is also written
		// to the default shared preferences.
		assertEquals(View.VISIBLE, row("助理音色").findViewById(R.id.red_point).getVisibility());
		assertTrue(texts(row("助理音色")).contains("温柔女声"));
		assertEquals("xiaoyan", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getString("chat_timbre_toneId", null));
		assertTrue(((CheckBox) row("语音播报").findViewById(R.id.voiceBroadcastSwitch)).isChecked());
		assertEquals(View.VISIBLE, row("播报设置").findViewById(R.id.rightArrows).getVisibility());
		// The list names a report setting: the report follows its own switch from now on.
		assertFalse(preferences().getBoolean("voiceControlIsSwichType", true));
		// The modifyXD payload changes the nickname. The old value stays on screen until pause and
		// resume rebuild the list.
		call("modifyXD", "{\"reason\":\"MOD_NICK\",\"nick\":\"月月\"}");
		controller.pause().resume();
		waitFor(() -> texts(row("助理昵称")).contains("月月"));
	}

	@Test
	public void entryOpensItsScreenAndItsResultGoesBack() throws Exception {
		openSettings();
		row("助理昵称").performClick();
		Intent nickname = shadowOf(settings).getNextStartedActivity();
		assertEquals(AssistantNicknameModificationActivity.class.getName(), nickname.getComponent().getClassName());
		// The settings pass the shown nickname on as oldName, which matches the intent
		// NicknameTest builds.
		assertEquals("小助", nickname.getStringExtra("oldName"));
		row("播报设置").performClick();
		assertEquals("VoiceReportControlActivity", opened(settings));
		// Delivering result 100 for the nickname request makes the settings finish with the same
		// code, so the result travels one screen further back.
		shadowOf(settings).receiveResult(nickname, 100, null);
		assertTrue(settings.isFinishing());
		assertEquals(100, shadowOf(settings).getResultCode());
	}

	@Test
	public void broadcastSwitchTurnsPlaybackOff() throws Exception {
		openSettings();
		((CheckBox) row("语音播报").findViewById(R.id.voiceBroadcastSwitch)).performClick();
		// The read defaults to true, so a false can only come from a value stored by the click.
		assertFalse(preferences().getBoolean("isPlay", true));
	}

	@Test
	public void backLeaves() throws Exception {
		openSettings();
		settings.findViewById(R.id.back).performClick();
		assertTrue(settings.isFinishing());
	}

	private VoiceReportControlActivity openVoiceReport() {
		return track(Robolectric.buildActivity(VoiceReportControlActivity.class)).setup().get();
	}

	@Test
	public void voiceReportShowsTheStoredChoice() {
		// commit writes synchronously, so the values are in place before the activity is built and
		// reads them.
		preferences().edit().putInt("voiceReportControl", 1).putBoolean("isPlay", true).commit();
		VoiceReportControlActivity report = openVoiceReport();
		assertTrue(((CheckBox) report.findViewById(R.id.voiceBroadcastSwitch)).isChecked());
		// With playback on, the choice buttons stay enabled, and stored choice 1 shows the media
		// tip.
		assertTrue(report.findViewById(R.id.radiobtnMedia).isEnabled());
		assertEquals("按媒体音量播报", ((TextView) report.findViewById(R.id.tvTips)).getText().toString());
	}

	@Test
	public void voiceReportSwitchTurnsPlaybackOffAndLocksTheChoice() {
		VoiceReportControlActivity report = openVoiceReport();
		report.findViewById(R.id.voiceBroadcastSwitch).performClick();
		assertFalse(preferences().getBoolean("isPlay", true));
		// Turning playback off stores isPlay false and also disables the choice buttons.
		assertFalse(report.findViewById(R.id.radiobtnRing).isEnabled());
	}

	@Test
	public void ringChoiceIsStoredAndExplained() {
		preferences().edit().putInt("voiceReportControl", 1).commit();
		VoiceReportControlActivity report = openVoiceReport();
		report.findViewById(R.id.radiobtnRing).performClick();
		// The read defaults to 1, so the 0 seen was stored by the ring click over the seeded 1.
		assertEquals(0, preferences().getInt("voiceReportControl", 1));
		assertEquals("铃声静音时不播报", ((TextView) report.findViewById(R.id.tvTips)).getText().toString());
	}

	@Test
	public void leavingReportsTheState() {
		preferences().edit().putInt("voiceReportControl", 0).putBoolean("isPlay", true).commit();
		VoiceReportControlActivity report = openVoiceReport();
		report.findViewById(R.id.back).performClick();
		assertTrue(report.isFinishing());
		// With choice 0 stored before opening, leaving is expected to log an on_Ring entry under
		// the JDMta tag.
		assertTrue(logged("JDMta", "on_Ring"));
	}
}
