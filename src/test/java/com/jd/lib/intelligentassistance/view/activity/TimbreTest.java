/*
 * Exercises the voice choice screen as the settings reach it. The before step opens the settings,
 * taps the tone row and builds ChatTimbreActivity from the intent the settings started. Rows are
 * read from the recycler by adapter position. The voice in use is read by reflection from the
 * voiceName field of the voice SDK singleton, which setVoiceName writes and which appears in
 * brackets in every logged speak line. The settings controller is kept so a test can resume the
 * settings after saving.
 */
package com.jd.lib.intelligentassistance.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.jd.lib.intelligentassistance.AssistantTestSupport;
import com.jd.lib.intelligentassistance.R;
import com.jd.wireless.sdk.intelligent.assistant.IntelligentAssistance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * Choosing the assistant's voice, opened from the settings row as the settings open it.
 */
@RunWith(RobolectricTestRunner.class)
public class TimbreTest extends AssistantTestSupport {

	private ChatTimbreActivity screen;
	/**
	 * Kept so the settings can be paused and resumed once the voice screen closes.
	 */
	private ActivityController<AssistantSettingActivity> settingsController;

	@Before
	public void openFromSettings() throws Exception {
		settingsController = track(Robolectric.buildActivity(AssistantSettingActivity.class)).setup();
		final AssistantSettingActivity settings = settingsController.get();
		// The tone row is tapped by its label only once it is listed.
		waitFor(() -> find(settings.findViewById(R.id.settingItemView), "助理音色") != null);
		tap(settings.findViewById(R.id.settingItemView), "助理音色");
		Intent intent = shadowOf(settings).getNextStartedActivity();
		screen = track(Robolectric.buildActivity(ChatTimbreActivity.class, intent)).setup().get();
		pass(Duration.ofMillis(100));
	}

	private View row(int position) {
		// findViewHolderForAdapterPosition gives null for a position that is not laid out, so
		// callers stay within positions 0 to 2 of the three items.
		return ((RecyclerView) screen.findViewById(R.id.timbreRecyclerView)).findViewHolderForAdapterPosition(position).itemView;
	}

	private static String voice() {
		// getInstance keeps a single instance while assistant.voice.available is not set to false,
		// so every read here sees the same object.
		return ReflectionHelpers.getField(IntelligentAssistance.getInstance(), "voiceName");
	}

	@Test
	public void opensWithTheTonesAndClearsTheRedDot() throws Exception {
		// Row 1 is the male tone, and the adapter holds three tones.
		assertEquals("阳光男声", texts(row(1)).get(0));
		assertEquals(3, ((RecyclerView) screen.findViewById(R.id.timbreRecyclerView)).getAdapter().getItemCount());
		waitFor(() -> !server.gateway().hasRedDot("SETTING_PAGE_TONE_DOT"));
	}

	@Test
	public void previewSpeaksInThatVoiceAndStops() throws Exception {
		// Preview sets the SDK voice to that row's tone and speaks its sample.
		row(1).findViewById(R.id.preview).performClick();
		pass(Duration.ofMillis(100));
		assertEquals("xiaofeng", voice());
		assertTrue(logged("IntelligentAssistance", "speak [xiaofeng]: 嗨，我是阳光的声音"));
		assertEquals(View.VISIBLE, row(1).findViewById(R.id.frequencySpectrumView).getVisibility());
		// The example is spoken to its end: the row no longer shows it playing.
		pass(Duration.ofSeconds(2));
		// The sample has 9 characters, and the SDK ends speech after 100 ms per character, so it
		// stops at 900 ms. That is well inside the 2 seconds passed, so the spectrum is hidden
		// again.
		assertEquals(View.INVISIBLE, row(1).findViewById(R.id.frequencySpectrumView).getVisibility());
	}

	@Test
	public void savedToneIsKeptAndTheMainScreenSpeaksInIt() throws Exception {
		// Row 2 is selected before saving. Saving sends its tone to the server and sets the SDK
		// voice.
		row(2).performClick();
		screen.findViewById(R.id.save).performClick();
		waitFor(() -> screen.isFinishing());
		assertEquals("nannan", server.gateway().toneId());
		assertEquals("nannan", voice());
		// Back on the settings, then on the main screen: its replies come in the new voice.
		settingsController.pause().resume();
		pass(Duration.ofSeconds(1));
		// The main chat opens after the settings resume, and its reply is logged with the nannan
		// voice in brackets.
		IntelligentAssistantMainActivity main = MainChatTest.openGreeted(this);
		main.findViewById(R.id.textInputSwitch).performClick();
		MainChatTest.type(main, R.id.textInput, "你好");
		waitFor(() -> logged("IntelligentAssistance", "speak [nannan]: 你说的是“你好”"));
	}

	@Test
	public void refusedToneShowsNetworkFailure() throws Exception {
		row(2).performClick();
		// The server stops after the choice but before saving, so only the save request fails. The
		// error appears as a toast and the screen stays open.
		server.stop();
		screen.findViewById(R.id.save).performClick();
		waitFor(() -> "网络不给力，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(screen.isFinishing());
	}

	@Test
	public void cancelRestoresTheVoiceInUse() throws Exception {
		row(1).findViewById(R.id.preview).performClick();
		screen.findViewById(R.id.back).performClick();
		// Back after a preview restores the voice in use, xiaoyan, the same id SettingsTest finds
		// stored.
		assertTrue(screen.isFinishing());
		assertEquals("xiaoyan", voice());
		// Reopening replaces the screen, so the back key is checked on a fresh one after a
		// different preview.
		openFromSettings();
		row(2).findViewById(R.id.preview).performClick();
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("xiaoyan", voice());
	}
}
