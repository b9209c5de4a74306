/*
 * Drives the nickname screen through Robolectric and checks the save button, the message line, the
 * result code and the nickname the server's gateway holds. Before each test an activity is built
 * from an intent whose oldName extra carries the current name, and the screen and its input are
 * kept in shared fields. Tests then edit the input, click save and confirm the dialog, or leave by
 * the back button or the back key. saveAndConfirm needs the save click to have shown a dialog with
 * a 确定 button, because it taps the latest dialog shown.
 */
package com.jd.lib.intelligentassistance.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * Changing the assistant's nickname, opened with the old name as the info panel and the settings
 * open it.
 */
@RunWith(RobolectricTestRunner.class)
public class NicknameTest extends AssistantTestSupport {

	/**
	 * Rebuilt by openWithTheOldName before every test, and replaced again when a test calls that
	 * method itself.
	 */
	private AssistantNicknameModificationActivity screen;
	private EditText input;

	@Before
	public void openWithTheOldName() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssistantNicknameModificationActivity.class)
				.putExtra("oldName", "小助");
		// The controller goes through track before setup runs the create, start and resume steps.
		// The oldName extra is why the input starts filled with that name.
		screen = track(Robolectric.buildActivity(AssistantNicknameModificationActivity.class, intent)).setup().get();
		input = screen.findViewById(R.id.nicknameInput);
	}

	/**
	 * Looked up on every call, so the text and colour read belong to the current screen.
	 */
	private TextView message() {
		return screen.findViewById(R.id.ruleOrErrorMessage);
	}

	/**
	 * The text must be set before the click. The dialog tapped is the latest one shown, which is
	 * the one this click opened.
	 */
	private void saveAndConfirm(String name) {
		input.setText(name);
		screen.findViewById(R.id.saveBtn).performClick();
		tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
	}

	@Test
	public void saveFollowsWhetherTheNameChangedAndClearEmptiesIt() {
		assertEquals("小助", input.getText().toString());
		// While the input equals the old name, save stays disabled; any other text enables it.
		assertFalse(screen.findViewById(R.id.saveBtn).isEnabled());
		input.setText("星星");
		assertTrue(screen.findViewById(R.id.saveBtn).isEnabled());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.clear).getVisibility());
		// Clearing leaves an empty input, so the message falls back to the length rule and the
		// clear button hides.
		screen.findViewById(R.id.clear).performClick();
		assertEquals("", input.getText().toString());
		assertEquals("昵称最多 8 个字", message().getText().toString());
		assertEquals(View.GONE, screen.findViewById(R.id.clear).getVisibility());
	}

	@Test
	public void savedNameIsSentAndTheScreenCloses() throws Exception {
		saveAndConfirm("星星");
		waitFor(() -> screen.isFinishing());
		// 100 is the code that SettingsTest hands back to the settings screen, which then finishes
		// with it.
		assertEquals(100, shadowOf(screen).getResultCode());
		assertEquals("星星", server.gateway().nickName());
	}

	@Test
	public void refusedNameShowsTheServersReasonInRed() throws Exception {
		// An emptied name counts as a change here; the server refuses it.
		saveAndConfirm("");
		// The refusal text comes back from the server, so the test waits for it instead of
		// asserting right after confirming. The red colour and the still-open screen mark it as an
		// error.
		waitFor(() -> "昵称不能为空".equals(message().getText().toString()));
		assertEquals(Color.parseColor("#F23030"), message().getCurrentTextColor());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void unreachableServerShowsNetworkFailure() throws Exception {
		// Stopping the server before saving makes the request fail, which gives the network
		// message instead of a server reason.
		server.stop();
		saveAndConfirm("星星");
		waitFor(() -> "网络不给力，请稍后再试".equals(message().getText().toString()));
	}

	@Test
	public void backAndTheBackKeyLeaveWithoutSaving() throws Exception {
		screen.findViewById(R.id.back).performClick();
		assertTrue(screen.isFinishing());
		// Reopening replaces screen and input, so the back key is tried on a fresh activity. After
		// both exits the gateway still holds the old name.
		openWithTheOldName();
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(screen.isFinishing());
		assertEquals("小助", server.gateway().nickName());
	}
}
