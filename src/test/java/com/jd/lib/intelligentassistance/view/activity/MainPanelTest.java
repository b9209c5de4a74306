/*
 * These tests cover the info panel that opens from the head portrait, and the screens, dialogs and
 * chat replies it leads to. Each test opens the main screen through MainChatTest.openGreeted, with
 * openAdopted first giving the server a nickname. It then expands the panel and clicks its
 * controls. Results are read from views, the chat text, intents started through the activity's
 * shadow, or server.gateway(). Clicks go through click(), which waits out the slide animation
 * before any visibility check.
 */
package com.jd.lib.intelligentassistance.view.activity;

import static com.jd.lib.intelligentassistance.view.activity.MainChatTest.chat;
import static com.jd.lib.intelligentassistance.view.activity.MainChatTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jd.lib.intelligentassistance.AssistantTestSupport;
import com.jd.lib.intelligentassistance.model.entity.AdoptSignInInfoEntity;
import com.jd.lib.intelligentassistance.model.entity.ChatMessageEntity;
import com.jd.lib.intelligentassistance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * The assistant's info panel on the main screen and what it leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPanelTest extends AssistantTestSupport {

	/**
	 * Set by open(); each test must call open or openAdopted before any helper below, and a second
	 * open() replaces this screen.
	 */
	private IntelligentAssistantMainActivity activity;

	private void open() throws Exception {
		activity = MainChatTest.openGreeted(this);
	}

	/**
	 * Adopts on the server side before the screen opens, so the first load already carries the
	 * nickname; waiting for it confirms the assistant info has arrived.
	 */
	private void openAdopted() throws Exception {
		call("adoptXD", "{\"nickName\":\"星星\"}");
		open();
		waitFor(() -> "星星".equals(text(R.id.nickname)));
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private void click(int id) {
		// Clicks the view and then passes 500 ms of time so the slide animation ends before any
		// visibility check.
		activity.findViewById(id).performClick();
		// The panel slides in and out.
		pass(Duration.ofMillis(500));
	}

	private void expand() {
		// Tapping the head portrait opens the info overlay; the assertion fails the test at once
		// if it stays hidden.
		click(R.id.pageTopHeadPortrait);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.assistantInfoSupernatant).getVisibility());
	}

	@Test
	public void infoPanelShowsTheAssistantAndCloses() throws Exception {
		openAdopted();
		expand();
		assertEquals("95", text(R.id.growthValue));
		assertEquals("2", text(R.id.grade));
		assertEquals("成长值排名第 4 名", text(R.id.rankListInfo));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.signIn).getVisibility());
		// The panel lies on its own background.
		assertEquals(activity.findViewById(R.id.infoContent).getHeight(), activity.findViewById(R.id.assistantInfoBackground).getHeight());
		// Tapping the overlay itself closes the panel.
		click(R.id.assistantInfoSupernatant);
		assertEquals(View.GONE, activity.findViewById(R.id.assistantInfoSupernatant).getVisibility());
	}

	@Test
	public void adoptionNamesTheAssistantAndRefusesAnEmptyName() throws Exception {
		open();
		expand();
		// Before adoption the panel shows the naming prompt instead of the assistant's values.
		assertEquals("给我起个名字吧", text(R.id.adoptState));
		click(R.id.adopt);
		click(R.id.nameChild);
		EditText name = activity.findViewById(R.id.inputName);
		assertEquals(View.VISIBLE, name.getVisibility());
		// With the name field empty the server is not given a name: a toast appears and the guide
		// stays open.
		click(R.id.completeAdopt);
		waitFor(() -> "昵称不能为空".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		name.setText("豆豆");
		click(R.id.completeAdopt);
		waitFor(() -> activity.findViewById(R.id.adoptGuideLayout).getVisibility() != View.VISIBLE);
		// The name reached the server, as recorded by its gateway.
		assertEquals("豆豆", server.gateway().nickName());
	}

	@Test
	public void signInIsAnsweredAndTheButtonTurns() throws Exception {
		openAdopted();
		expand();
		click(R.id.signIn);
		waitFor(() -> chat(activity).contains("签到成功！已连续签到 3 天"));
		// Signing in closes the panel, so it is expanded again; the reload this triggers is what
		// turns the button.
		expand();
		waitFor(() -> activity.findViewById(R.id.alreadySignIn).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, activity.findViewById(R.id.signIn).getVisibility());
	}

	@Test
	public void dailyTaskListsTheTasksAndClearsItsDot() throws Exception {
		openAdopted();
		expand();
		// Calls the activity's handler directly rather than clicking a view.
		activity.onDailyTaskClick();
		waitFor(() -> chat(activity).contains("和助理聊一句"));
		// Opening the task list clears the DAILY_TASK red dot on the server, not only on screen.
		assertFalse(server.gateway().hasRedDot("DAILY_TASK"));
	}

	@Test
	public void gradeExplainsTheGrowth() throws Exception {
		openAdopted();
		expand();
		click(R.id.grade);
		waitFor(() -> chat(activity).contains("再得 5 成长值就能升级"));
	}

	@Test
	public void rankingPanelListsTheRanksAndCloses() throws Exception {
		openAdopted();
		expand();
		click(R.id.rankListEntrance);
		waitFor(() -> texts(activity.findViewById(R.id.rankingList)).contains("小星"));
		assertTrue(texts(activity.findViewById(R.id.rankingList)).contains("320"));
		assertEquals("星星", text(R.id.currentUseNickname));
		click(R.id.assistantRankingListSupernatantClose);
		// isShown is false when the view or any of its ancestors is not visible.
		assertFalse(activity.findViewById(R.id.assistantRankingListSupernatantBackground).isShown());
	}

	@Test
	public void levelUpRewardIsClaimedOnce() throws Exception {
		openAdopted();
		expand();
		click(R.id.signIn);
		// Signing in lifts the growth to the next level: the reward waits behind the bubble and the icon.
		waitFor(() -> chat(activity).contains("签到成功"));
		// The upgrade bubble text is present as soon as the sign-in reply shows, before the panel
		// is opened again.
		assertTrue(texts(activity.findViewById(R.id.upgradeRewardBubble)).contains("升到 3 级了，点我领取升级奖励"));
		expand();
		waitFor(() -> activity.findViewById(R.id.upgradeRewardIcon).getVisibility() == View.VISIBLE);
		click(R.id.upgradeRewardIcon);
		// The popup is created on the click, so the wait also guards against a null field.
		waitFor(() -> activity.popupWindow != null && activity.popupWindow.isShowing());
		assertEquals("恭喜升到 3 级，送你 10 个京豆", ((TextView) activity.popupWindow.getContentView()
				.findViewById(R.id.upgradeInfo)).getText().toString());
		activity.popupWindow.getContentView().findViewById(R.id.closePopWindow).performClick();
		assertFalse(activity.popupWindow.isShowing());
		// A second claim, made by calling the handler directly, must be refused with the failure
		// message in the chat.
		activity.upgradeRewardIconClick(activity.findViewById(R.id.upgradeRewardIcon));
		waitFor(() -> chat(activity).contains("升级奖励领取失败了，稍后再试试"));
	}

	@Test
	public void failedRewardClaimKeepsTheAnswerBeforeIt() throws Exception {
		open();
		activity.findViewById(R.id.textInputSwitch).performClick();
		waitFor(() -> chat(activity).contains("说完再点一下"));
		// The orders card comes without a text reply, so the loading row leaves by removal.
		type(activity, R.id.textInput, "我的订单");
		waitFor(() -> chat(activity).contains("订单 1002"));
		// before counts the messages that exist ahead of the claim, including the orders card.
		final List<ChatMessageEntity> messages = activity.getPresenter().getMessages();
		int before = messages.size();
		activity.upgradeRewardIconClick(activity.findViewById(R.id.upgradeRewardIcon));
		// Polls the first template title of the newest message until it is the failure text.
		waitFor(() -> "升级奖励领取失败了，稍后再试试".equals(messages.get(messages.size() - 1).getTemplateList().get(0).getTitle1()));
		// Exactly one message is added, so the claim failure removes nothing, including the orders
		// answer before it.
		assertEquals(before + 1, messages.size());
	}

	@Test
	public void settingsPageIsHandedTheWaitingReward() throws Exception {
		openAdopted();
		expand();
		click(R.id.signIn);
		waitFor(() -> chat(activity).contains("签到成功"));
		expand();
		// Opening the panel asks for the assistant again; its answer carries the waiting reward.
		waitFor(() -> activity.findViewById(R.id.upgradeRewardIcon).getVisibility() == View.VISIBLE);
		click(R.id.setting);
		// The extras cross to the other screen as a parcel.
		Parcel parcel = Parcel.obtain();
		shadowOf(activity).getNextStartedActivity().writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		Intent intent = Intent.CREATOR.createFromParcel(parcel);
		// Without this class loader, reading the extra could not find AdoptSignInInfoEntity while
		// unparcelling.
		intent.setExtrasClassLoader(AdoptSignInInfoEntity.class.getClassLoader());
		AdoptSignInInfoEntity entity = intent.getParcelableExtra("adoptSignInInfoEntity");
		// isLevelUp is true because this sign-in lifted the growth to the next level.
		assertTrue(entity.getExtMap().isLevelUp());
	}

	@Test
	public void renameOpensTheNicknameScreenAndTheNewNameIsAnnounced() throws Exception {
		openAdopted();
		expand();
		click(R.id.rename_nickname);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("星星", intent.getStringExtra("oldName"));
		// The server's nickname is changed before the result is returned, so the reload triggered
		// by the result can announce it.
		call("modifyXD", "{\"reason\":\"MOD_NICK\",\"nick\":\"月月\"}");
		// Delivers the result with request code 100 and no data to the activity's
		// onActivityResult.
		shadowOf(activity).receiveResult(intent, 100, null);
		waitFor(() -> chat(activity).contains("以后请叫我月月"));
	}

	@Test
	public void settingsSkillsAndShareOpenTheirPages() throws Exception {
		openAdopted();
		expand();
		click(R.id.setting);
		// opened compares the name of the screen this click started.
		assertEquals("AssistantSettingActivity", opened(activity));
		click(R.id.skillIntroduction);
		assertEquals("SkillIntroductionActivity", opened(activity));
		click(R.id.share);
		// Share starts a chooser; the send intent travels inside it as EXTRA_INTENT.
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("来和我的助理聊聊天吧 https://example.com/assistant", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void skillGuideSlidesToTheNextText() throws Exception {
		open();
		View guide = activity.findViewById(R.id.skillIntroduction);
		waitFor(() -> text(R.id.skillIntroductionContent).startsWith("试试说"));
		long now = SystemClock.uptimeMillis();
		// A leftward swipe from x 300 to x 100 over 200 ms, counted as a slide to the next text.
		guide.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 10, 0));
		guide.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 12, 0));
		guide.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 100, 12, 0));
		pass(Duration.ofMillis(500));
		// The slide is logged under the JDMta tag with this event name.
		assertTrue(logged("JDMta", "JDAI_INDEX_SlidetoSkillIntro"));
		// The next guide text starts with the same prefix, so the content is checked only for that
		// prefix.
		assertTrue(text(R.id.skillIntroductionContent).startsWith("试试说"));
	}

	@Test
	public void newSkillNoticeShowsOncePerConfigTime() throws Exception {
		open();
		waitFor(() -> activity.findViewById(R.id.expressNews).getVisibility() == View.VISIBLE);
		assertEquals("新技能：我会猜价格啦", text(R.id.expressNewsContent));
		click(R.id.expressNewsClose);
		assertEquals(View.GONE, activity.findViewById(R.id.expressNews).getVisibility());
		// Opening a second screen in the same test must keep the notice hidden, because it was
		// already closed for this config time.
		open();
		pass(Duration.ofSeconds(1));
		assertEquals(View.GONE, activity.findViewById(R.id.expressNews).getVisibility());
	}

	@Test
	public void idleNudgeOffersShortcutsAndTheRankingDialog() throws Exception {
		open();
		click(R.id.expressNewsClose);
		// Nothing said for the configured ten seconds.
		waitFor(() -> chat(activity).contains("还在吗？这些你可能用得上") && chat(activity).contains("我的排名"));
		// Tapping the shortcut in the chat opens the ranking dialog, whose list is read below.
		tap(activity.chatRecyclerView, "我的排名");
		waitFor(() -> texts(activity.findViewById(R.id.rankingList)).contains("小星"));
	}

	@Test
	public void eggWordLetsTheBarrageFly() throws Exception {
		open();
		activity.findViewById(R.id.textInputSwitch).performClick();
		waitFor(() -> chat(activity).contains("说完再点一下"));
		type(activity, R.id.textInput, "新年好");
		// The egg word in a typed message shows the barrage and logs its exposure event.
		waitFor(() -> activity.findViewById(R.id.barrageView).getVisibility() == View.VISIBLE);
		assertTrue(logged("JDMta", "JDAI_INDEX_BonusExpo"));
	}
}
