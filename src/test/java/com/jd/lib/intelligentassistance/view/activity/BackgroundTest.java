/*
 * Exercises the chat background settings screen against the test gateway server. The screen lists
 * the owned backgrounds and marks the one in use. Tapping a row previews it by framing it and
 * recolouring the sample bubbles. Applying saves the choice and returns result 101, and leaving
 * with an unsaved preview asks whether to save it first.
 */
package com.jd.lib.intelligentassistance.view.activity;

import static com.jd.lib.intelligentassistance.view.activity.MainChatTest.chat;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.intelligentassistance.AssistantTestSupport;
import com.jd.lib.intelligentassistance.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Choosing the chat background, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest extends AssistantTestSupport {

	private ChatBackgroundSettingActivity screen;

	/**
	 * Runs after the base class has started the server, so the screen loads its list from that
	 * server.
	 */
	@Before
	public void open() throws Exception {
		screen = track(Robolectric.buildActivity(ChatBackgroundSettingActivity.class)).setup().get();
		// The list arrives from the network on another thread, so this waits until the adapter
		// holds all three backgrounds.
		waitFor(() -> list().getAdapter().getItemCount() == 3);
		// A further frame lays the rows out, so findViewHolderForAdapterPosition returns holders
		// for them.
		pass(java.time.Duration.ofMillis(100));
	}

	private RecyclerView list() {
		return screen.findViewById(R.id.chatBackgroundList);
	}

	private View item(int position) {
		// Throws if the row has not been laid out, because the holder lookup then gives null.
		return list().findViewHolderForAdapterPosition(position).itemView;
	}

	private void preview(int position) {
		item(position).findViewById(R.id.chatBackground).performClick();
		pass(java.time.Duration.ofMillis(100));
	}

	/**
	 * The border width of the drawee's rounding params serves as the preview frame, and zero means
	 * the row is not framed.
	 */
	private float frame(int position) {
		return ((SimpleDraweeView) item(position).findViewById(R.id.chatBackground)).getHierarchy()
				.getRoundingParams().getBorderWidth();
	}

	@Test
	public void ownedBackgroundsAreListedWithTheOneInUseMarked() {
		assertEquals(View.VISIBLE, item(0).findViewById(R.id.currentSelectImageMark).getVisibility());
		assertEquals(View.GONE, item(1).findViewById(R.id.currentSelectImageMark).getVisibility());
		assertTrue(item(1).findViewById(R.id.chatBackground).getHeight() > 0);
	}

	@Test
	public void previewRecoloursTheBubbles() {
		preview(1);
		// The previewed one is framed; the mark stays on the one in use.
		assertTrue(frame(1) > 0);
		assertEquals(0f, frame(0), 0f);
		assertEquals(View.VISIBLE, item(0).findViewById(R.id.currentSelectImageMark).getVisibility());
		GradientDrawable receive = (GradientDrawable) screen.findViewById(R.id.receiveMessageBubble).getBackground();
		assertEquals(Color.parseColor("#E8F5E9"), receive.getColor().getDefaultColor());
		GradientDrawable send = (GradientDrawable) screen.findViewById(R.id.sendMessageBubble).getBackground();
		assertArrayEquals(new int[]{Color.parseColor("#66BB6A"), Color.parseColor("#2E7D32")}, send.getColors());
	}

	@Test
	public void applyingSavesItClosesSettingsAndTheMainScreenShowsIt() throws Exception {
		// The main screen has to exist first, so there is a screen to receive the settings'
		// result.
		IntelligentAssistantMainActivity main = MainChatTest.openGreeted(this);
		// The settings were opened from the main screen.
		main.onSettingsClick();
		// Keeps the intent the click started, so the result can later be delivered against that
		// same request.
		Intent opened = shadowOf(main).getNextStartedActivity();
		// Opened separately so the test can check that applying a background also finishes the
		// settings screen.
		AssistantSettingActivity settings = track(Robolectric.buildActivity(AssistantSettingActivity.class)).setup().get();
		preview(1);
		screen.findViewById(R.id.apply).performClick();
		waitFor(() -> screen.isFinishing());
		assertEquals(101, shadowOf(screen).getResultCode());
		// Previewing row 1 and applying it stores bg_forest on the server.
		assertEquals("bg_forest", server.gateway().backgroundId());
		assertTrue(settings.isFinishing());
		// The main screen hears 101 as the settings hand it on, and reloads its skin.
		shadowOf(main).receiveResult(opened, 101, null);
		waitFor(() -> main.getPresenter().getBackgroundImage1().endsWith("/img/bg_forest.png"));
	}

	@Test
	public void applyingWhileAnotherBackgroundIsInUseCloses() throws Exception {
		// The server's background changes behind the app. Calling open() again builds a new
		// settings screen that lists bg_forest as the one in use.
		call("modifyXD", "{\"reason\":\"MOD_BKG\",\"background\":\"bg_forest\"}");
		open();
		// Row 2 is bg_sunset, as the next assertion shows.
		preview(2);
		screen.findViewById(R.id.apply).performClick();
		waitFor(() -> screen.isFinishing());
		assertEquals(101, shadowOf(screen).getResultCode());
		assertEquals("bg_sunset", server.gateway().backgroundId());
	}

	@Test
	public void defaultIsRestored() throws Exception {
		// Only the server changes here and the screen is not reopened, so restoring the default is
		// checked against the server alone.
		call("modifyXD", "{\"reason\":\"MOD_BKG\",\"background\":\"bg_sunset\"}");
		screen.findViewById(R.id.recoverDefault).performClick();
		waitFor(() -> "bg_default".equals(server.gateway().backgroundId()));
	}

	@Test
	public void mallIsOneTapAway() {
		screen.findViewById(R.id.toMall).performClick();
		assertEquals(MallSystemActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void leavingWithAnUnsavedChoiceAsksFirst() throws Exception {
		preview(2);
		screen.findViewById(R.id.back).performClick();
		assertFalse(screen.isFinishing());
		// Cancelling in the dialog closes the screen without saving, so the server keeps
		// bg_default.
		tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
		assertTrue(screen.isFinishing());
		assertEquals("bg_default", server.gateway().backgroundId());
	}

	@Test
	public void leavingCanSaveTheChoice() throws Exception {
		preview(2);
		screen.findViewById(R.id.back).performClick();
		// Choosing save stores the previewed bg_sunset first; the screen closes after that.
		tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存");
		waitFor(() -> "bg_sunset".equals(server.gateway().backgroundId()));
		waitFor(() -> screen.isFinishing());
	}
}
