package com.jd.lib.intelligentassistance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jd.wireless.sdk.intelligent.assistant.IntelligentAssistance;
import com.weltetia.gateway.GatewayServer;
import com.weltetia.jdsdk.config.Configuration;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Starts the stand-in gateway server for each test, points the app at it, and closes the screens a
 * test opened.
 */
public abstract class AssistantTestSupport {

	protected GatewayServer server;
	private final List<ActivityController<?>> controllers = new ArrayList<>();

	@Before
	public void startServer() throws Exception {
		server = GatewayServer.start(0);
		System.setProperty(Configuration.HOST_PROPERTY, server.host());
		// The first-run guide is its own job; the others start in the chat.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("IntelligentAssistantFirstBootForHomePage", false).commit();
		// Frames wait for the clock as on a device, so the recording ripple that restarts itself
		// does not run forever at one instant.
		ShadowChoreographer.setPaused(true);
		// The sound effects are short clips the test device "plays" at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	@After
	public void stopServer() {
		System.clearProperty(IntelligentAssistance.HEARD_PROPERTY);
		System.clearProperty(IntelligentAssistance.AVAILABLE_PROPERTY);
		server.stop();
		for (ActivityController<?> controller : controllers) {
			controller.pause().stop().destroy();
		}
	}

	public <T extends Activity> ActivityController<T> track(ActivityController<T> controller) {
		controllers.add(controller);
		return controller;
	}

	/**
	 * Runs the main looper, its clock moving on, until the condition holds; the network answers
	 * on other threads.
	 */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			pass(Duration.ofMillis(100));
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in time");
			}
			Thread.sleep(20);
		}
	}

	/**
	 * Moves the clock on frame by frame, so animations play through as on a device.
	 */
	protected static void pass(Duration time) {
		Duration frame = ShadowChoreographer.getFrameDelay();
		for (Duration passed = Duration.ZERO; passed.compareTo(time) < 0; passed = passed.plus(frame)) {
			shadowOf(Looper.getMainLooper()).idleFor(frame);
		}
	}

	/**
	 * Has the stand-in server do a function as another client would, to change its state behind
	 * the app.
	 */
	protected void call(String functionId, String body) {
		server.gateway().call(functionId, body);
	}

	/**
	 * Taps the text under the root as a user would: the nearest view that takes the tap gets it.
	 */
	protected static void tap(View root, String text) {
		View view = find(root, text);
		if (view == null) {
			throw new AssertionError("no " + text);
		}
		while (!view.hasOnClickListeners()) {
			view = (View) view.getParent();
		}
		view.performClick();
		// Rows move in and out with an animation.
		pass(Duration.ofMillis(500));
	}

	/**
	 * The visible text view under the root that shows the text, blanks around it aside.
	 */
	protected static View find(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * The simple class name of the next screen the activity started, or null.
	 */
	protected static String opened(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName().replaceAll(".*\\.", "");
	}

	/**
	 * Whether a log line under the tag holds the text; analytics events go to the tag "JDMta".
	 */
	protected static boolean logged(String tag, String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Every visible text under the view, in order.
	 */
	protected static List<String> texts(View view) {
		List<String> out = new ArrayList<>();
		collect(view, out);
		return out;
	}

	private static void collect(View view, List<String> out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}
}
