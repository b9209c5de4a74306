/*
 * These Robolectric tests open the main chat screen from an Intent whose "from" extra names the
 * entrance, then act on it through clicks, typed text, broadcasts and touch events. Most checks
 * poll the joined text of the chat list with waitFor until the expected server reply appears. The
 * static helpers openGreeted, launch, chat and type are imported by the panel and voice tests, so
 * a change to them changes those tests as well. Every test here starts from the state set in
 * @Before: microphone permission granted and the voice-switch preference stored as false.
 */
package com.jd.lib.intelligentassistance.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jd.lib.intelligentassistance.AssistantTestSupport;
import com.jd.lib.intelligentassistance.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

/**
 * The main chat screen, opened as the host opens it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainChatTest extends AssistantTestSupport {

	/**
	 * A user who has been here before: recording allowed, the voice question answered.
	 */
	@Before
	public void returningUser() {
		// The state lives in a helper so openGreeted can apply it again for test classes that lack
		// this @Before.
		answeredTheVoiceQuestion();
	}

	/**
	 * Grants RECORD_AUDIO through the application's shadow and stores false under
	 * "IntelligentAssistantShowVoiceSwitch"; commit writes synchronously, so an activity built
	 * right after reads the value.
	 */
	private static void answeredTheVoiceQuestion() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("IntelligentAssistantShowVoiceSwitch", false).commit();
	}

	/**
	 * Opens the main screen from the home page for the test as a returning user, once the greeting
	 * shows.
	 */
	static IntelligentAssistantMainActivity openGreeted(AssistantTestSupport test) throws Exception {
		// Applied again here because MainPanelTest and MainVoiceTest call this without
		// MainChatTest's @Before, and MainVoiceTest's own @Before leaves this preference unset.
		answeredTheVoiceQuestion();
		// setup() takes the activity through create, start and resume before get() returns it.
		final IntelligentAssistantMainActivity activity = test.track(Robolectric.buildActivity(
				IntelligentAssistantMainActivity.class, launch("homePage"))).setup().get();
		// The greeting arrives asynchronously, so callers get the activity only once the greeting
		// phrase is in the chat, and their own waits cannot pick up the greeting by mistake.
		waitFor(() -> chat(activity).contains("我能查订单"));
		return activity;
	}

	/**
	 * The activity reads "from" as the entrance; callers add the extras each entrance needs, such
	 * as orderId, sku or currentPrice.
	 */
	static Intent launch(String from) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntelligentAssistantMainActivity.class);
		intent.putExtra("from", from);
		return intent;
	}

	/**
	 * This is an instance method because track belongs to the support class instance, while the
	 * static openGreeted takes that instance as a parameter.
	 */
	IntelligentAssistantMainActivity open(Intent intent) {
		return track(Robolectric.buildActivity(IntelligentAssistantMainActivity.class, intent)).setup().get();
	}

	/**
	 * Joins every text under the chat list with newlines. For example, the check contains("你好呀\n")
	 * matches only the user's own line, not the reply "你说的是“你好呀”…", where the quoted words are
	 * followed by a quote mark rather than a newline.
	 */
	static String chat(IntelligentAssistantMainActivity activity) {
		return String.join("\n", texts(activity.chatRecyclerView));
	}

	/**
	 * Sets the given field and then clicks the single send button; the price tests pass
	 * R.id.expectPrice here, so the same button sends both fields.
	 */
	static void type(IntelligentAssistantMainActivity activity, int field, String text) {
		((EditText) activity.findViewById(field)).setText(text);
		activity.findViewById(R.id.textMessageSend).performClick();
	}

	@Test
	public void openFromHomePageGreets() throws Exception {
		openGreeted(this);
	}

	@Test
	public void entranceFollowsWhereTheAppWasOpenedFrom() throws Exception {
		Intent intent = launch("afterSale");
		intent.putExtra("orderId", "1001");
		intent.putExtra("sku", "77");
		final IntelligentAssistantMainActivity activity = open(intent);
		// afterSale is entrance 4 with "orderId_sku": the server answers with that order's cards.
		waitFor(() -> chat(activity).contains("订单 1001_77 的售后") && chat(activity).contains("共 2 件"));
	}

	@Test
	public void pageConfigDressesTheScreen() throws Exception {
		// Opens without waiting for the greeting because the input hint is what shows that the
		// page config has been applied.
		final IntelligentAssistantMainActivity activity = open(launch("homePage"));
		final EditText input = activity.findViewById(R.id.textInput);
		// The hint comes from the same page config as the bubble text and the share button, so
		// once the hint matches, the assertions below see settled views.
		waitFor(() -> "问我点什么吧".equals(String.valueOf(input.getHint())));
		assertEquals("点一下按钮就能和我说话", ((TextView) activity.findViewById(R.id.bubbleTextView)).getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.voiceButtonGuidesBubble).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.share).getVisibility());
	}

	@Test
	public void typedMessageGetsItsReply() throws Exception {
		final IntelligentAssistantMainActivity activity = openGreeted(this);
		// Switches from voice to keyboard so that textInput is shown; keyboardAndChatTakeTurns
		// asserts this visibility change.
		activity.findViewById(R.id.textInputSwitch).performClick();
		type(activity, R.id.textInput, "你好呀");
		waitFor(() -> chat(activity).contains("你好呀\n") && chat(activity).contains("你说的是“你好呀”，一共 3 个字"));
	}

	@Test
	public void closedChatLeavesNothingRunning() throws Exception {
		// Not passed to track, because this test drives pause, stop and destroy itself.
		ActivityController<IntelligentAssistantMainActivity> screen = Robolectric.buildActivity(
				IntelligentAssistantMainActivity.class, launch("homePage")).setup();
		final IntelligentAssistantMainActivity activity = screen.get();
		waitFor(() -> chat(activity).contains("我能查订单"));
		activity.findViewById(R.id.textInputSwitch).performClick();
		// The answer is awaited behind the loading row's dots.
		type(activity, R.id.textInput, "你好");
		waitFor(() -> chat(activity).contains("一共 2 个字"));
		screen.pause().stop().destroy();
		// Advances the main looper by twenty seconds of virtual time so any delayed work posted
		// before destroy comes due and runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		// A next scheduled time of Duration.ZERO means the main looper's queue is empty, so
		// nothing was left posted after destroy.
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
	}

	@Test
	public void emptyInputIsNotSent() throws Exception {
		final IntelligentAssistantMainActivity activity = openGreeted(this);
		// Nothing has been typed, so onTextSend runs with empty input; the presenter's message
		// count must stay the same.
		int before = activity.getPresenter().getMessages().size();
		activity.onTextSend();
		assertEquals(before, activity.getPresenter().getMessages().size());
	}

	@Test
	public void quickRepliesGiveWayToTheNextMessage() throws Exception {
		final IntelligentAssistantMainActivity activity = openGreeted(this);
		// Switching to the keyboard dismisses the voice guide bubble, which the server answers.
		activity.findViewById(R.id.textInputSwitch).performClick();
		// Waits for the guide's answer first, so that the quick replies checked below can only
		// come from the "推荐" message.
		waitFor(() -> chat(activity).contains("说完再点一下"));
		type(activity, R.id.textInput, "推荐");
		waitFor(() -> chat(activity).contains("去逛逛"));
		// The choice bubbles may be deleted: the next message takes their place.
		type(activity, R.id.textInput, "你好");
		waitFor(() -> chat(activity).contains("一共 2 个字"));
		// Once the later reply has arrived, the quick-reply text must be gone from every row of
		// the chat.
		assertFalse(chat(activity).contains("去逛逛"));
	}

	@Test
	public void guideBubbleTapAsksForTheGuide() throws Exception {
		final IntelligentAssistantMainActivity activity = openGreeted(this);
		// The bubble is hidden at once, before the server answers the guide request that the wait
		// below checks.
		activity.findViewById(R.id.bubbleTextView).performClick();
		assertEquals(View.GONE, activity.findViewById(R.id.voiceButtonGuidesBubble).getVisibility());
		waitFor(() -> chat(activity).contains("说完再点一下"));
	}

	@Test
	public void priceDropNoticeTakesTheExpectedPrice() throws Exception {
		Intent intent = launch("depreciateNotification");
		intent.putExtra("sku", "100");
		intent.putExtra("currentPrice", "199");
		final IntelligentAssistantMainActivity activity = open(intent);
		// Checked straight after setup with no wait, so the expected-price field depends only on
		// the entrance, not on a server reply.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.expectPrice).getVisibility());
		waitFor(() -> chat(activity).contains("商品 100 降价了"));
		type(activity, R.id.expectPrice, "99");
		waitFor(() -> chat(activity).contains("好的，降到 ¥99 我就提醒你"));
	}

	@Test
	public void leavingShowsTheQuitGuideOnceThenReturnsTheNoticeResult() throws Exception {
		Intent intent = launch("depreciateNotification");
		intent.putExtra("sku", "100");
		// No currentPrice extra here, so this entrance works without one.
		final IntelligentAssistantMainActivity activity = open(intent);
		waitFor(() -> chat(activity).contains("商品 100 降价了"));
		type(activity, R.id.expectPrice, "99");
		waitFor(() -> chat(activity).contains("我就提醒你"));
		// The first back tap shows the quit guide (entranceIndicate) instead of finishing.
		activity.findViewById(R.id.back).performClick();
		assertFalse(activity.isFinishing());
		assertEquals(View.VISIBLE, activity.entranceIndicate.getVisibility());
		// Dismissing the guide finishes the screen and sets RESULT_OK for the caller.
		activity.findViewById(R.id.myRoger).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void reconnectingReloadsTheAssistant() throws Exception {
		final IntelligentAssistantMainActivity activity = openGreeted(this);
		// The nickname is set on the server after the screen has loaded, so the nickname view can
		// show it only if the screen reloads.
		call("adoptXD", "{\"nickName\":\"星星\"}");
		// Disconnect first, then connect: the reload is expected on the change back to a connected
		// network.
		network(activity, NetworkInfo.State.DISCONNECTED);
		network(activity, NetworkInfo.State.CONNECTED);
		final TextView nickname = activity.findViewById(R.id.nickname);
		waitFor(() -> "星星".equals(nickname.getText().toString()));
	}

	/**
	 * Builds a Wi-Fi NetworkInfo whose detailed state matches the requested state, sends it with
	 * the legacy CONNECTIVITY_ACTION broadcast, and idles the main looper so receivers have run
	 * before this returns.
	 */
	private static void network(Activity activity, NetworkInfo.State state) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(state == NetworkInfo.State.CONNECTED
						? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, state);
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
				.putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info));
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void keyboardAndChatTakeTurns() throws Exception {
		final IntelligentAssistantMainActivity activity = openGreeted(this);
		activity.findViewById(R.id.textInputSwitch).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.textInput).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.speakStartOrEndRelativeLayout).getVisibility());
		activity.findViewById(R.id.extendFunctionAreaSwitch).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.extendFunctionViewPager).getVisibility());
		// A touch on the chat below the last message.
		long now = SystemClock.uptimeMillis();
		// y is two pixels above the list's bottom edge, inside the list but below the last
		// message; this touch is expected to close the function pager.
		activity.chatRecyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10,
				activity.chatRecyclerView.getHeight() - 2, 0));
		assertEquals(View.GONE, activity.findViewById(R.id.extendFunctionViewPager).getVisibility());
	}
}
