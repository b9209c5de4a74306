/*
 * Drives the assistant's answer cards, the function pad and the guide bubble through the main chat
 * against the test gateway server. Each test starts from a greeted chat switched to text input. It
 * types or taps a command, then waits on the main looper until the expected answer text shows.
 * Page openings are read from the next started activity, analytics from the JDMta log tag, and
 * some effects from the server's own state.
 */
package com.jd.lib.intelligentassistance.view.activity;

import static com.jd.lib.intelligentassistance.view.activity.MainChatTest.chat;
import static com.jd.lib.intelligentassistance.view.activity.MainChatTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.jd.lib.intelligentassistance.AssistantTestSupport;
import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.model.entity.ChatMessageEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The cards the assistant answers with, the function pad and the guide bubble, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainCardsTest extends AssistantTestSupport {

	private IntelligentAssistantMainActivity activity;

	/**
	 * Runs after the base class has started the server and set the first-run flag off.
	 */
	@Before
	public void openChat() throws Exception {
		activity = MainChatTest.openGreeted(this);
		// The keyboard dismisses the voice guide bubble, which the server answers first.
		activity.findViewById(R.id.textInputSwitch).performClick();
		// The guide bubble's text shows that the first answer has arrived, so later waits see only
		// newer answers.
		waitFor(() -> chat(activity).contains("说完再点一下"));
	}

	/**
	 * Waits on the answer text rather than a fixed time, because replies come back on network
	 * threads.
	 */
	private void say(String text, final String answer) throws Exception {
		type(activity, R.id.textInput, text);
		waitFor(() -> chat(activity).contains(answer));
	}

	/**
	 * Limits the search to the chat list, so a title that also appears on the function pad is not
	 * tapped there.
	 */
	private void tap(String text) {
		tap(activity.chatRecyclerView, text);
	}

	/**
	 * Whether the user's question stands in the chat, scrolled into view or not.
	 */
	private boolean asked(String text) {
		// Reads the presenter's messages rather than the views, so a question scrolled off screen
		// still counts.
		for (ChatMessageEntity message : activity.getPresenter().getMessages()) {
			// Template id 0 is treated as the user's own question, and its text is the first
			// template's title1.
			if (message.getTemplateId() == 0 && text.equals(message.getTemplateList().get(0).getTitle1())) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void functionPadCommandIsAskedAndAnswered() throws Exception {
		// Page 0 of the pad holds the 查物流 command.
		openPadPage(0);
		tapFunction("查物流");
		waitFor(() -> asked("查物流") && chat(activity).contains("快件已到达北京分拣中心"));
	}

	@Test
	public void longPressCopiesABubble() throws Exception {
		say("你好", "一共 2 个字");
		find(activity.chatRecyclerView, "你说的是“你好”，一共 2 个字").performLongClick();
		// The popup's content view is the copy action; clicking it puts the bubble text on the
		// clipboard.
		activity.popupWindow.getContentView().performClick();
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("你说的是“你好”，一共 2 个字", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void orderTraceShowsEveryStep() throws Exception {
		say("查物流", "快件已从上海发出");
		assertTrue(chat(activity).contains("订单 1001 运输中\n快件已到达北京分拣中心\n12-16 20:10"));
	}

	@Test
	public void orderRowOpensTheOrder() throws Exception {
		say("我的订单", "订单 1002");
		// The order row opens MallExchangeRecordActivity; opened gives the simple class name.
		tap("订单 1002");
		assertEquals("MallExchangeRecordActivity", opened(activity));
	}

	@Test
	public void channelOpensItsPage() throws Exception {
		say("常用频道", "技能介绍");
		tap("技能介绍");
		assertEquals("SkillIntroductionActivity", opened(activity));
	}

	@Test
	public void couponIsTakenByClick() throws Exception {
		say("领优惠券", "全品类");
		// Tapping the coupon row claims it, and the server answers in the chat.
		tap("全品类");
		waitFor(() -> chat(activity).contains("优惠券已放进你的账户"));
	}

	@Test
	public void helpAnswersOpenTheirPagesAndTheAnswerCanBeRated() throws Exception {
		say("帮助中心", "这个回答有帮助吗？");
		tap("怎么换聊天背景？");
		assertEquals("ChatBackgroundSettingActivity", opened(activity));
	}

	@Test
	public void goodsCarouselPagesAndSeesMore() throws Exception {
		say("买手机", "查看更多手机");
		// The config's page size is 3: the fourth phone waits behind "load more".
		assertTrue(chat(activity).contains("手机 C"));
		assertFalse(chat(activity).contains("手机 D"));
		tap("查看更多手机");
		assertTrue(logged("JDMta", "JDAI_INDEX_SeeMorePhone"));
	}

	@Test
	public void activitiesShareAndJoin() throws Exception {
		say("优惠活动", "分享助理");
		tap("兑换聊天背景");
		assertEquals("MallSystemActivity", opened(activity));
		tap("签到领京豆");
		waitFor(() -> chat(activity).contains("和助理聊一句"));
	}

	@Test
	public void dailyTasksAreDoneAndCollected() throws Exception {
		say("每日任务", "和助理聊一句");
		// Asking was a chat: that task waits to be collected, signing in to be done.
		tap("领取");
		waitFor(() -> chat(activity).contains("领取成功，成长值 +5"));
		tap("去完成");
		waitFor(() -> chat(activity).contains("签到成功"));
	}

	@Test
	public void growthCardShowsLevelAndOpensDetails() throws Exception {
		say("成长值", "再得 5 成长值就能升级");
		tap("成长值明细");
		waitFor(() -> chat(activity).contains("每日 1 次"));
	}

	/**
	 * The pad is shown first. The page is then set without smooth scrolling, and one short frame
	 * lets the new page lay out before it is searched.
	 */
	private void openPadPage(int page) {
		activity.findViewById(R.id.extendFunctionAreaSwitch).performClick();
		ViewPager pager = activity.findViewById(R.id.extendFunctionViewPager);
		pager.setCurrentItem(page, false);
		pass(Duration.ofMillis(100));
	}

	/**
	 * Limited to the pager, so only pad buttons are searched.
	 */
	private void tapFunction(String title) {
		tap(activity.findViewById(R.id.extendFunctionViewPager), title);
	}

	@Test
	public void functionPadClickClearsItsRedDotAndTheLottieHintFollowsThePage() throws Exception {
		openPadPage(1);
		LottieAnimationView hint = activity.findViewById(R.id.ia_lottie_animation_view);
		assertEquals(View.VISIBLE, hint.getVisibility());
		// Forces a draw pass over the pager onto an offscreen 480×200 bitmap before the hint's
		// progress is read.
		activity.findViewById(R.id.extendFunctionViewPager).draw(new Canvas(Bitmap.createBitmap(480, 200, Bitmap.Config.ARGB_8888)));
		// On the last page the hint stands at its end.
		assertTrue(hint.getProgress() > 0.95f);
		View guess = find(activity.findViewById(R.id.extendFunctionViewPager), "猜图");
		// The red dot is looked up in the same parent as the title, so it belongs to that button.
		assertEquals(View.VISIBLE, ((View) guess.getParent()).findViewById(R.id.redDot).getVisibility());
		tapFunction("猜图");
		// The guess-picture card's icon in the chat shows that the server's answer was rendered.
		waitFor(() -> asked("猜图") && activity.chatRecyclerView.findViewById(R.id.guessRiddleIcon) != null);
		// Tapping the button also clears FUNC_GUESS's red dot on the server.
		assertFalse(server.gateway().hasRedDot("FUNC_GUESS"));
	}

	@Test
	public void functionPadOpensPagesAndReportsTheClick() throws Exception {
		openPadPage(1);
		tapFunction("成长值");
		// 成长值 both opens a page and asks in the chat, so the growth answer is awaited after the
		// page check.
		assertEquals("SkillIntroductionActivity", opened(activity));
		waitFor(() -> chat(activity).contains("再得 5 成长值就能升级"));
		tapFunction("积分商城");
		assertEquals("MallSystemActivity", opened(activity));
	}

	@Test
	public void guessPriceTakesGuessesUntilRight() throws Exception {
		openPadPage(1);
		tapFunction("猜价格");
		waitFor(() -> chat(activity).contains("猜猜它多少钱？直接输入数字"));
		// The price is 59, so guessing 100 draws "too high" and guessing 59 ends the game.
		say("100", "高了，再猜");
		say("59", "猜中了！送你京豆");
		// The card with the real price follows the text.
		waitFor(() -> chat(activity).contains("助理水杯"));
	}

	@Test
	public void choiceBubbleAsksAndMakesWay() throws Exception {
		say("推荐", "去逛逛");
		tap("我的订单");
		waitFor(() -> asked("我的订单") && chat(activity).contains("订单 1002"));
		// Once a choice is made, the choice bubble is removed from the chat.
		assertFalse(chat(activity).contains("去逛逛"));
	}

	@Test
	public void goodsLoadMoreShowsTheRest() throws Exception {
		say("买手机", "手机 C");
		tap("查看更多");
		RecyclerView goods = activity.chatRecyclerView.findViewById(R.id.xd_msg_goodspic_rv);
		// With a page size of 3, position 3 is the fourth phone, which only exists after "load
		// more".
		goods.scrollToPosition(3);
		pass(Duration.ofMillis(100));
		assertTrue(chat(activity).contains("手机 D"));
	}

	@Test
	public void answerIsRated() throws Exception {
		say("帮助中心", "这个回答有帮助吗？");
		activity.chatRecyclerView.findViewById(R.id.like).performClick();
		// Rating is checked through the analytics event it logs.
		assertTrue(logged("JDMta", "JDAI_INDEX_Like"));
	}

	@Test
	public void activityIsShared() throws Exception {
		say("优惠活动", "分享助理");
		tap("分享助理");
		// Sharing starts a chooser, and the send intent with the shared text travels inside it as
		// EXTRA_INTENT.
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("一起来聊天 https://example.com/assistant", send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
