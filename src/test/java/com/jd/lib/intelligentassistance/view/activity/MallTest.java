/*
 * These tests cover the points mall and its exchange-record page. Each test builds the activity
 * with setup, waits until known wares or records are listed, then taps texts in the list or the
 * latest dialog. It reads the bean label, the toasts and the intents started through the
 * activity's shadow. dialog() always returns the newest dialog, so after a tap the next call sees
 * whichever dialog is now on top.
 */
package com.jd.lib.intelligentassistance.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.jd.lib.intelligentassistance.AssistantTestSupport;
import com.jd.lib.intelligentassistance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The points mall and its exchange records, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MallTest extends AssistantTestSupport {

	private MallSystemActivity mall;

	private void openMall() throws Exception {
		mall = track(Robolectric.buildActivity(MallSystemActivity.class)).setup().get();
		// A known ware in the list shows that the first load has finished.
		waitFor(() -> texts(wares()).contains("助理水杯"));
	}

	private View wares() {
		return mall.findViewById(R.id.exchangeRecyclerView);
	}

	private String beans() {
		return ((TextView) mall.findViewById(R.id.mallBean)).getText().toString();
	}

	private static View dialog() {
		return ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}

	/**
	 * The cell of the ware with the title.
	 */
	private View cell(String title) {
		View view = find(wares(), title);
		// Climbs from the title's view through its parents until one has the view_bg id or holds a
		// preview child; that view is the ware's cell.
		while (view.getId() != R.id.view_bg && view.findViewById(R.id.preview) == null) {
			view = (View) view.getParent();
		}
		return view;
	}

	@Test
	public void waresAreListedByCategoryWithTheBeans() throws Exception {
		openMall();
		assertTrue(texts(wares()).containsAll(java.util.Arrays.asList("聊天背景", "夜空背景", "好物", "助理抱枕")));
		// 120 is the opening bean balance, which the exchange tests subtract from.
		assertEquals("120", beans());
		// A cell shows its title and price, and the third cell of a row ends on the screen.
		View price = find(wares(), "999");
		assertTrue(find(wares(), "助理抱枕").getHeight() > 0 && price.getHeight() > 0);
		int[] at = new int[2];
		price.getLocationOnScreen(at);
		// The price view's right edge, taken from its on-screen x plus its width, must not pass
		// the list's width.
		assertTrue(at[0] + price.getWidth() <= wares().getWidth());
	}

	@Test
	public void boughtBackgroundCanBeUsedAtOnce() throws Exception {
		openMall();
		tap(wares(), "夜空背景");
		// The confirmation names the price, 50 beans, before anything is spent.
		assertTrue(texts(dialog()).contains("花 50 京豆兑换夜空背景？"));
		tap(dialog(), "确定");
		waitFor(() -> texts(dialog()).contains("去使用"));
		// 120 − 50 = 70: the balance is updated from the exchange reply.
		assertEquals("70", beans());
		tap(dialog(), "去使用");
		assertEquals(ChatBackgroundSettingActivity.class.getName(),
				shadowOf(mall).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tooDearAWareIsRefusedWithTheServersMessage() throws Exception {
		openMall();
		tap(wares(), "助理抱枕");
		tap(dialog(), "确定");
		// The refusal shows the server's own message as a toast.
		waitFor(() -> "京豆不够了".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		// The balance stays at 120 because nothing was bought.
		assertEquals("120", beans());
	}

	@Test
	public void wareImageIsPreviewedAndClosed() throws Exception {
		openMall();
		cell("助理水杯").findViewById(R.id.preview).performClick();
		assertEquals(View.VISIBLE, mall.findViewById(R.id.preview_layout).getVisibility());
		mall.findViewById(R.id.close_preview).performClick();
		assertEquals(View.GONE, mall.findViewById(R.id.preview_layout).getVisibility());
		cell("助理水杯").findViewById(R.id.preview).performClick();
		// With the preview open, the back key closes the preview and leaves the mall open.
		mall.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(View.GONE, mall.findViewById(R.id.preview_layout).getVisibility());
		assertFalse(mall.isFinishing());
	}

	@Test
	public void recordsOpenAndBackLeaves() throws Exception {
		openMall();
		mall.findViewById(R.id.exchange).performClick();
		assertEquals(MallExchangeRecordActivity.class.getName(),
				shadowOf(mall).getNextStartedActivity().getComponent().getClassName());
		mall.findViewById(R.id.back).performClick();
		assertTrue(mall.isFinishing());
	}

	private MallExchangeRecordActivity openRecords() throws Exception {
		final MallExchangeRecordActivity records = track(Robolectric.buildActivity(MallExchangeRecordActivity.class)).setup().get();
		waitFor(() -> texts(records.findViewById(R.id.recyclerView)).contains("入门贴纸"));
		return records;
	}

	@Test
	public void recordsComePageByPageUntilNoneAreLeft() throws Exception {
		final MallExchangeRecordActivity records = openRecords();
		final View list = records.findViewById(R.id.recyclerView);
		assertTrue(texts(list).contains("欢迎礼包"));
		assertFalse(texts(list).contains("新手头像框"));
		// "查看更多" loads the next page of records.
		tap(list, "查看更多");
		waitFor(() -> texts(list).contains("新手头像框"));
		// After the last page, the footer shows the no-more text.
		assertTrue(texts(list).contains("没有更多了"));
	}

	@Test
	public void recordsLeaveByBackOrToTheMall() throws Exception {
		MallExchangeRecordActivity records = openRecords();
		records.findViewById(R.id.back).performClick();
		assertTrue(records.isFinishing());
		records = openRecords();
		// Going to the mall from the records finishes the records screen, the same as back.
		records.findViewById(R.id.toMall).performClick();
		assertTrue(records.isFinishing());
	}
}
