/*
 * These tests cover voice input and spoken replies. The voice layer is steered through system
 * properties: AVAILABLE_PROPERTY turns it off, and HEARD_PROPERTY sets what recognition returns.
 * Spoken text is read back from log items under the "IntelligentAssistance" tag. Shaking is
 * simulated by sending accelerometer events through ShadowSensorManager. @Before grants only the
 * permissions and leaves the voice preference unset, so a test that builds the screen directly
 * gets the silence question dialog, while openGreeted skips it.
 */
package com.jd.lib.intelligentassistance.view.activity;

import static com.jd.lib.intelligentassistance.view.activity.MainChatTest.chat;
import static com.jd.lib.intelligentassistance.view.activity.MainChatTest.launch;
import static com.jd.lib.intelligentassistance.view.activity.MainChatTest.openGreeted;
import static com.jd.lib.intelligentassistance.view.activity.MainChatTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.hardware.Sensor;
import android.media.AudioManager;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.jd.lib.intelligentassistance.AssistantTestSupport;
import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.model.entity.ChatMessageEntity;
import com.jd.wireless.sdk.intelligent.assistant.IntelligentAssistance;
import com.weltetia.jdsdk.config.Configuration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * Talking to the assistant and hearing it, through the voice SDK stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainVoiceTest extends AssistantTestSupport {

	@Before
	public void microphoneAllowed() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
				Manifest.permission.VIBRATE);
	}

	/**
	 * Each ACTION_DOWN on the speak button toggles recording, so the first call starts listening
	 * and the second stops it; a second of time passes so the cross-fade ends.
	 */
	private static void tapSpeak(IntelligentAssistantMainActivity activity) {
		long now = SystemClock.uptimeMillis();
		activity.findViewById(R.id.speakStartOrEnd).dispatchTouchEvent(
				MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// The record view cross-fades before it takes the next tap.
		pass(Duration.ofSeconds(1));
	}

	/**
	 * Returns true if any message logged under "IntelligentAssistance" contains the text, so a
	 * partial match counts as spoken.
	 */
	private static boolean spoke(String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("IntelligentAssistance")) {
			if (item.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void failedVoiceInitIsToldAtOpen() {
		// Makes the voice layer unavailable and clears the host property before the screen is
		// built, so initialisation fails during setup.
		System.setProperty(IntelligentAssistance.AVAILABLE_PROPERTY, "false");
		System.clearProperty(Configuration.HOST_PROPERTY);
		// Not closed afterwards: without the SDK, leaving the screen stops a speech engine that
		// is not there.
		Robolectric.buildActivity(IntelligentAssistantMainActivity.class, launch("homePage")).setup();
		// The failure is reported as a toast during setup, without waiting.
		assertEquals("语音初始化失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void whatIsHeardIsSentAndAnswered() throws Exception {
		final IntelligentAssistantMainActivity activity = openGreeted(this);
		// Set after the greeting, so only the recording started below returns this phrase.
		System.setProperty(IntelligentAssistance.HEARD_PROPERTY, "帮助中心");
		tapSpeak(activity);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.speakingToast).getVisibility());
		// The ripple follows the level the microphone reports.
		assertEquals((byte) 40, (byte) ReflectionHelpers.getField(activity.findViewById(R.id.volumeRipple), "amplitude"));
		tapSpeak(activity);
		assertEquals(View.GONE, activity.findViewById(R.id.speakingToast).getVisibility());
		// The "\n" after the phrase requires the user's own line, not just the reply that follows
		// it.
		waitFor(() -> chat(activity).contains("帮助中心\n") && chat(activity).contains("怎么换聊天背景？"));
	}

	@Test
	public void nothingHeardSendsNothing() throws Exception {
		final IntelligentAssistantMainActivity activity = openGreeted(this);
		tapSpeak(activity);
		tapSpeak(activity);
		// Two more seconds let any late recognition result arrive before checking that nothing was
		// sent.
		pass(Duration.ofSeconds(2));
		assertFalse(activity.voiceListening);
		// No question of the user's (template 0) went into the chat.
		for (ChatMessageEntity message : activity.getPresenter().getMessages()) {
			assertNotEquals(0, message.getTemplateId());
		}
	}

	@Test
	public void silenceQuestionAndMuteSwitchDecideWhatIsSpoken() throws Exception {
		final IntelligentAssistantMainActivity activity = track(Robolectric.buildActivity(
				IntelligentAssistantMainActivity.class, launch("homePage"))).setup().get();
		// The voice preference was never set, so the silence question appears as a dialog on
		// opening.
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		// "静音": replies stay silent.
		clickButton(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "静音");
		waitFor(() -> chat(activity).contains("我能查订单"));
		activity.findViewById(R.id.textInputSwitch).performClick();
		type(activity, R.id.textInput, "一二");
		waitFor(() -> chat(activity).contains("一共 2 个字"));
		assertFalse(spoke("一共 2 个字"));
		// The trumpet turns the voice back on.
		activity.findViewById(R.id.videoSwitch).performClick();
		type(activity, R.id.textInput, "一二三");
		waitFor(() -> chat(activity).contains("一共 3 个字"));
		assertTrue(spoke("一共 3 个字"));
	}

	@Test
	public void reportFollowingTheRingStaysSilentWhileTheRingIsMuted() throws Exception {
		// As the settings leave it after choosing "follow the ring volume".
		RuntimeEnvironment.getApplication().getSharedPreferences("intelligentAssistant", Context.MODE_PRIVATE).edit()
				.putBoolean("voiceControlIsSwichType", false).putInt("voiceReportControl", 0).commit();
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		// The ring volume is 0 while the first reply arrives, so it must not be spoken.
		audio.setStreamVolume(AudioManager.STREAM_RING, 0, 0);
		final IntelligentAssistantMainActivity activity = openGreeted(this);
		activity.findViewById(R.id.textInputSwitch).performClick();
		type(activity, R.id.textInput, "一二");
		waitFor(() -> chat(activity).contains("一共 2 个字"));
		assertFalse(spoke("一共 2 个字"));
		// Raising the ring volume to 5 before the next message makes its reply spoken, so the
		// volume is read when each reply arrives.
		audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
		type(activity, R.id.textInput, "一二三");
		waitFor(() -> chat(activity).contains("一共 3 个字"));
		assertTrue(spoke("一共 3 个字"));
	}

	private static void clickButton(View root, String text) {
		// Clicks the first touchable Button whose text equals the given text; contentEquals
		// compares the CharSequence without converting it.
		for (View view : root.getTouchables()) {
			if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
				view.performClick();
				return;
			}
		}
		// Fails the test with the missing button's text.
		throw new AssertionError("no button " + text);
	}

	@Test
	public void shakingStartsVoiceInput() throws Exception {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		ShadowSensorManager shadow = shadowOf(sensors);
		// The accelerometer is added before the screen opens so it exists when the activity
		// registers its listener.
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadow.addSensor(accelerometer);
		final IntelligentAssistantMainActivity activity = openGreeted(this);
		long start = SystemClock.elapsedRealtimeNanos();
		// A second and more of strong shaking, then the phone lies still.
		for (int ms = 0; ms <= 1200; ms += 100) {
			shadow.sendSensorEventToListeners(accelerometer(accelerometer, start + ms * 1000000L, 25f));
		}
		// A reading of plain gravity 400 ms after the last shake marks the phone as still.
		shadow.sendSensorEventToListeners(accelerometer(accelerometer, start + 1600 * 1000000L, SensorManager.GRAVITY_EARTH));
		assertTrue(activity.voiceListening);
	}

	private static SensorEvent accelerometer(Sensor sensor, long timestamp, float z) {
		// Only the z axis carries the value; x and y stay 0.
		return SensorEventBuilder.newBuilder().setSensor(sensor).setTimestamp(timestamp)
				.setValues(new float[]{0f, 0f, z}).build();
	}
}
