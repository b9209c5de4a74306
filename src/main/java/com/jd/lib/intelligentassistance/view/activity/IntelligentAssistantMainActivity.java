/*
 * Runs the assistant's main chat screen. onCreate binds the views and listeners, and the
 * presenter's callbacks (refreshPageData, updateAdoptInfo, updateRewardAndEggs and others) keep
 * the chat RecyclerView in step with the presenter's message list. Outgoing messages follow one
 * path: a removable last message is dropped, the user's text and a loading placeholder are
 * appended, and refreshChatMessages later swaps the placeholder for the reply or removes it. The
 * chat adapter carries a header, so list index i sits at adapter position i + 1, and the notify
 * calls here use that offset. Shared boolean fields put the collapsible info panel, the lazily
 * inflated ranking and adopt-guide overlays, the voice recording state and the overridden finish
 * in order.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.model.entity.AdoptSignInInfoEntity;
import com.jd.lib.intelligentassistance.model.entity.AdoptXDResultEntity;
import com.jd.lib.intelligentassistance.model.entity.ChatMessageEntity;
import com.jd.lib.intelligentassistance.model.entity.ExtendFunctionBean;
import com.jd.lib.intelligentassistance.model.entity.Share;
import com.jd.lib.intelligentassistance.mvp.navigator.IntelligentAssistantNavigator;
import com.jd.lib.intelligentassistance.presenter.IntelligentAssistantPresenter;
import com.jd.lib.intelligentassistance.view.ChatActionHandler;
import com.jd.lib.intelligentassistance.view.chat.ChatItemAnimator;
import com.jd.lib.intelligentassistance.view.chat.ChatMessageAdapter;
import com.jd.lib.intelligentassistance.view.chat.ExtendFunctionPagerAdapter;
import com.jd.lib.intelligentassistance.view.chat.RankingListAdapter;
import com.jd.lib.intelligentassistance.view.listener.InfoPanelCollapseListener;
import com.jd.lib.intelligentassistance.view.listener.InfoPanelExpandListener;
import com.jd.lib.intelligentassistance.view.listener.KeyboardLayoutListener;
import com.jd.lib.intelligentassistance.view.listener.MainPageClickListener;
import com.jd.lib.intelligentassistance.view.listener.MainTouchListener;
import com.jd.lib.intelligentassistance.view.listener.PriceTextWatcher;
import com.jd.lib.intelligentassistance.view.listener.ReplyTextWatcher;
import com.jd.lib.intelligentassistance.view.view.BarrageView;
import com.jd.lib.intelligentassistance.view.view.ExtendFunctionViewPager;
import com.jd.lib.intelligentassistance.view.view.SkillIntroductionView;
import com.jd.lib.intelligentassistance.view.view.SpeechRecordView;
import com.jd.lib.intelligentassistance.view.view.VolumeRipple;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;
import com.weltetia.common.entity.ShareInfo;
import com.weltetia.common.permission.PermissionHelper;
import com.weltetia.common.sensor.Shake;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.common.utils.ShareUtil;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.utils.DPIUtil;
import com.weltetia.jdsdk.widget.ToastUtils;

import java.util.Collections;
import java.util.Random;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class IntelligentAssistantMainActivity extends MvpBaseActivity<IntelligentAssistantPresenter, IntelligentAssistantNavigator> implements ChatActionHandler {
    private TextView adoptStateText;
    private TextView continuousSignInGradeText;
    private TextView signInText;
    private TextView dailyTaskText;
    private TextView birthdateText;
    private TextView growthValueText;
    private TextView growthValueTitleText;
    private TextView nicknameText;
    private SimpleDraweeView avatarImage;
    /**
     * Overlay that holds the info panel. isNoOverlayShown, showLoadingIndicator, onShareClick and
     * onSettingsClick read its visibility to tell whether the panel is open.
     */
    FrameLayout assistantInfoSupernatant;
    private TextView pageTitleText;
    /**
     * Moves the reward bubble up by upgrade_reward_bubble_scroll_height over 400 ms.
     * updateAdoptInfo builds a new one, with a ToggleAnimationListener attached, on every call.
     */
    ObjectAnimator upgradeRewardAnimator;
    /**
     * Whether the reward bubble has moved up; ToggleAnimationListener flips it after each run.
     */
    boolean upgradeRewardShown;
    private ValueAnimator expandAnimator;
    private ValueAnimator collapseAnimator;
    /**
     * Layout params of the info scroll view, captured once in onCreate. Both height animators
     * write each frame's value into its height and apply it again, so they always act on this one
     * object.
     */
    private FrameLayout.LayoutParams infoLayoutParams;
    /**
     * Target height of the info panel. updateAdoptInfo picks it from the adopted or the
     * not-adopted dimension and then builds the expand and collapse animators from it.
     */
    private int assistantInfoHeight;
    private TextView skipText;
    private InfoPanelExpandListener expandListener;
    private InfoPanelCollapseListener collapseListener;
    /**
     * Set by onAdoptGuideRequest so that hideInfoPanelLayout shows the adopt guide once the
     * collapse ends. A successful adoption in handleAdoptResult clears it.
     */
    boolean adoptGuideShown;
    EditText inputNameEdit;
    ImageView septalLineView;
    TextView nameRuleText;
    TextView completeAdoptText;
    TextView nameChildText;
    private TextView currentUseGrowthValueText;
    private SimpleDraweeView titleBackground;
    private View rankingSeptalLine;
    private TextView rankListInfoText;
    private SimpleDraweeView textInputSwitch;
    private SimpleDraweeView voiceInputSwitch;
    private SimpleDraweeView pageBackground;
    private View myRoger;
    /**
     * Quit-guide overlay. finish shows it on a first exit, isNoOverlayShown counts it as an
     * overlay, and onEntranceGuideClose hides it.
     */
    View entranceIndicate;
    private View speakingToastView;
    /**
     * True while the bottom bar shows the price field opened for a depreciateNotification launch.
     * hidePriceInput resets it. finish does not read this field; it computes its own local value
     * from the presenter's source.
     */
    private boolean fromDepreciate;
    /**
     * Set when a result code of 100 comes back. The next updateAdoptInfo then posts and speaks the
     * new nickname once and clears the flag.
     */
    private boolean nicknameModified;
    private String timbreToneId;
    private SkillIntroductionView skillIntroductionView;
    private SimpleDraweeView assistantInfoBackground;
    private SimpleDraweeView headPortraitProgressBar;
    private RotateAnimation loadingAnimation;
    private TextView gradeText;
    private RelativeLayout upgradeRewardBubble;
    private TextView upgradeRewardTextView;
    private ImageView upgradeRewardIcon;
    private BarrageView barrageView;
    private Shake shakeService;
    private MediaPlayer soundPlayer;
    /**
     * New-function notice. While it is visible, finish does nothing, so back and close keep the
     * screen open until hideNewSkillNotice hides it.
     */
    RelativeLayout expressNewsLayout;
    private ViewStub adoptGuideStub;
    View adoptGuideView;
    private MainPageClickListener clickListener;
    private TextView headerTitleText;
    /**
     * Holds the last popup built by showCopyBubble or showUpgradeRewardPopup. Each of those calls
     * replaces it with a new window.
     */
    PopupWindow popupWindow;
    private MainTouchListener touchListener;
    private TextView currencySymbolText;
    private EditText expectPriceEdit;
    private RelativeLayout alreadySignInLayout;
    private TextView alreadySignInText;
    private ImageView shareImage;
    private View priceInputBackgroundView;
    private RelativeLayout adoptGuideLayout;
    /**
     * Extras of the launching intent, or null. They are kept for handleLaunchBundle, for the
     * source switch in refreshPageData, for setVoiceEnabled and for reloads after a reconnect.
     */
    private Bundle launchExtras;
    private View settingView;
    /**
     * Set by onRankingEntryClick so that hideInfoPanelLayout opens the ranking overlay after the
     * collapse. It is cleared right after opening.
     */
    private boolean rankingOpenPending;
    private View rankListEntranceView;
    View rankingSupernatantView;
    private RecyclerView rankingListView;
    private RankingListAdapter rankingAdapter;
    private View rankingBackground;
    private View rankingCloseView;
    private TextView currentUseLevelText;
    private TextView currentUseRankingText;
    private TextView currentUseNicknameText;
    private ImageView renameNicknameIcon;
    /**
     * Id of the view that asked for the level reward, either the bubble or the icon.
     * showUpgradeRewardPopup compares it with the bubble id to choose which tracking event to
     * send.
     */
    private int clickedViewId;
    private Button expressNewsCloseButton;
    private TextView expressNewsContentText;
    /**
     * Timer for delayed chat work: PendingMessagesTask after a reply replaces the placeholder, and
     * PushExposureTask from showNewFunctionNotice. onPause, onVoiceInputClick and onDestroy cancel
     * it and set it to null.
     */
    Timer messageTimer;
    private ConnectivityReceiver connectivityReceiver;
    /**
     * Stored by setShareInfo and returned by getShareInfo. Nothing else in this class reads it.
     */
    private JDJSONObject shareInfo;
    private SimpleDraweeView xdHeaderIcon;
    private ScrollView infoScrollView;
    RecyclerView chatRecyclerView;
    private EditText textInputEdit;
    InputMethodManager inputMethodManager;
    private LinearLayoutManager chatLayoutManager;
    private SpeechRecordView speechRecordView;
    private RelativeLayout speakButtonLayout;
    private RelativeLayout voiceGuideBubble;
    private TextView bubbleText;
    /**
     * True from the moment onVoiceInputClick starts a recording until send, cancel, onStop or the
     * back key ends it. Several handlers choose between voice and text behaviour from it.
     */
    boolean voiceListening;
    private ImageView backButton;
    private SimpleDraweeView sendButton;
    private ImageView trumpetButton;
    private SimpleDraweeView functionSwitch;
    private ExtendFunctionViewPager functionViewPager;
    private LottieAnimationView lottieView;
    private ExtendFunctionPagerAdapter functionAdapter;
    private SimpleDraweeView crossButton;
    private RelativeLayout rootLayout;
    private VolumeRipple volumeRipple;
    private SimpleDraweeView headPortraitView;
    private TextView adoptButton;
    /**
     * Set by expandInfoPanel and cleared by collapseInfoPanel and hideInfoPanelLayout. finish
     * reads it to collapse the panel instead of closing the screen.
     */
    boolean infoPanelExpanded = false;
    /**
     * Chat adapter over the presenter's message list. refreshPageData also pushes the configured
     * colours and icon URLs into it.
     */
    ChatMessageAdapter chatAdapter = null;
    /**
     * Gate checked and cleared at the start of onVoiceInputClick; onSpeakFinished opens it again.
     */
    boolean canStartVoice = true;
    boolean pendingTouch = false;
    /**
     * Whether a level-up reward is still unclaimed. updateRewardAndEggs sets it from the reward
     * info, a click on the bubble or icon clears it, a failed claim sets it again, and
     * hideInfoPanelLayout checks it to bring the bubble back.
     */
    private boolean levelUpPending = false;
    /**
     * Read from the launch extra showNewFunctionNoticeInfo. When it is true, showNewFunctionNotice
     * does not show the notice.
     */
    private boolean newFunctionNoticeShown = false;
    /**
     * Lets showNewFunctionNotice create the timer and schedule PushExposureTask only once per
     * activity instance.
     */
    private boolean firstConfigCheck = true;
    /**
     * Starts as true. A broadcast that is not a live connection clears it, and the next wifi or
     * mobile connection reloads the data and sets it back.
     */
    private boolean networkConnected = true;
    /**
     * Adapter position of the loading placeholder, with 0 meaning no placeholder; the placeholder
     * itself is at list index loadingIndex - 1. Example: with 3 messages, appendLoadingMessage
     * makes the size 4, so loadingIndex becomes 4 and the placeholder sits at list index 3.
     */
    private int loadingIndex = 0;
    /**
     * Mode from the config; only "A" shows the Lottie view beside the function pager. It starts as
     * an empty string, so the equals call in onMoreFunctionsClick never runs on null.
     */
    private String lottieSwitch = "";
    /**
     * Picks one guide line at random in refreshPageData.
     */
    private Random random = new Random();

    @Override
    protected BaseNavigator createNavigator() {
        return new IntelligentAssistantNavigator(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new IntelligentAssistantPresenter(this);
    }

    /**
     * 没有任何浮层显示时返回true
     */
    boolean isNoOverlayShown() {
        // Starts from the quit guide, where a null view counts as hidden. A visible news notice,
        // adopt guide, info panel or ranking overlay then turns the result false. Overlays not
        // inflated yet are null and count as hidden.
        boolean noOverlayShown = entranceIndicate == null || entranceIndicate.getVisibility() != View.VISIBLE;
        if (expressNewsLayout != null && expressNewsLayout.getVisibility() == View.VISIBLE) {
            noOverlayShown = false;
        }
        if (adoptGuideView != null && adoptGuideView.getVisibility() == View.VISIBLE) {
            noOverlayShown = false;
        }
        if (assistantInfoSupernatant != null && assistantInfoSupernatant.getVisibility() == View.VISIBLE) {
            noOverlayShown = false;
        }
        if (rankingSupernatantView != null && rankingSupernatantView.getVisibility() == View.VISIBLE) {
            noOverlayShown = false;
        }
        return noOverlayShown;
    }

    @Override
    protected int createLayout() {
        return R.layout.intelligent_assistant_main_activity;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public boolean isRetain() {
        return false;
    }

    /**
     * The two status-bar flags are set before super.onCreate runs. On first boot, where a missing
     * preference counts as true, the extras go on to GreenHandsGuide and this activity finishes
     * without building its views. Otherwise the views are bound, the listeners attached and the
     * first info, config and launch requests sent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        statusBarTransparentEnable = false;
        statusBarTintEnable = false;
        super.onCreate(savedInstanceState);

        setPageId("JDAI_INDEX");
        getPresenter().attachUI(this);
        // The network receiver and the presenter's volume receiver are registered before the
        // first-boot check, so both branches have them. onDestroy unregisters both.
        connectivityReceiver = new ConnectivityReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter);
        getPresenter().registerVolumeReceiver();
        launchExtras = getIntent().getExtras();
        if (getBooleanFromPreference("IntelligentAssistantFirstBootForHomePage", true)) {
            Intent guideIntent = new Intent(IntelligentAssistantMainActivity.this, GreenHandsGuide.class);
            if (launchExtras != null) {
                guideIntent.putExtras(launchExtras);
            }
            startActivity(guideIntent);
            finish();
        } else {
            if (launchExtras != null) {
                newFunctionNoticeShown = launchExtras.getBoolean("showNewFunctionNoticeInfo", false);
            }
            // initAssistant runs here and again on every onResume.
            getPresenter().initAssistant();
            gradeText = findViewById(R.id.grade);
            growthValueTitleText = findViewById(R.id.growthValueTitle);

            rootLayout = findViewById(R.id.rootLayout);
            headPortraitProgressBar = findViewById(R.id.headPortraitProgressBar);
            inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            chatRecyclerView = findViewById(R.id.xd_chat_lv);
            textInputEdit = findViewById(R.id.textInput);
            speechRecordView = findViewById(R.id.speakStartOrEnd);
            speakButtonLayout = findViewById(R.id.speakStartOrEndRelativeLayout);
            voiceGuideBubble = findViewById(R.id.voiceButtonGuidesBubble);
            upgradeRewardBubble = findViewById(R.id.upgradeRewardBubble);
            upgradeRewardTextView = findViewById(R.id.upgradeRewardTextView);
            bubbleText = findViewById(R.id.bubbleTextView);
            backButton = findViewById(R.id.back);
            sendButton = findViewById(R.id.textMessageSend);
            trumpetButton = findViewById(R.id.videoSwitch);
            functionSwitch = findViewById(R.id.extendFunctionAreaSwitch);
            functionViewPager = findViewById(R.id.extendFunctionViewPager);
            lottieView = findViewById(R.id.ia_lottie_animation_view);
            functionAdapter = new ExtendFunctionPagerAdapter(this);
            crossButton = findViewById(R.id.cross);
            volumeRipple = findViewById(R.id.volumeRipple);
            headPortraitView = findViewById(R.id.pageTopHeadPortrait);
            infoScrollView = findViewById(R.id.assistantInfoScroll);
            assistantInfoSupernatant = findViewById(R.id.assistantInfoSupernatant);
            // Captured once; both height animators later change this same object.
            infoLayoutParams = (FrameLayout.LayoutParams) infoScrollView.getLayoutParams();
            pageTitleText = findViewById(R.id.pageTitle);
            adoptStateText = findViewById(R.id.adoptState);
            adoptButton = findViewById(R.id.adopt);
            nicknameText = findViewById(R.id.nickname);
            upgradeRewardIcon = findViewById(R.id.upgradeRewardIcon);
            barrageView = findViewById(R.id.barrageView);
            growthValueText = findViewById(R.id.growthValue);
            birthdateText = findViewById(R.id.birthdate);
            renameNicknameIcon = findViewById(R.id.rename_nickname);
            signInText = findViewById(R.id.signIn);
            dailyTaskText = findViewById(R.id.dailyTask);
            continuousSignInGradeText = findViewById(R.id.continuousSignInGrade);
            avatarImage = findViewById(R.id.image);
            adoptGuideStub = findViewById(R.id.adoptGuide);
            currencySymbolText = findViewById(R.id.currencySymbol);
            expectPriceEdit = findViewById(R.id.expectPrice);
            alreadySignInLayout = findViewById(R.id.alreadySignIn);
            alreadySignInText = findViewById(R.id.alreadySignInTextView);
            shareImage = findViewById(R.id.share);
            priceInputBackgroundView = findViewById(R.id.priceInputBackground);
            rankListEntranceView = findViewById(R.id.rankListEntrance);
            rankListInfoText = findViewById(R.id.rankListInfo);
            rankingSeptalLine = findViewById(R.id.rankingSeptalLine);
            voiceInputSwitch = findViewById(R.id.voiceInputSwitch);
            textInputSwitch = findViewById(R.id.textInputSwitch);
            pageBackground = findViewById(R.id.pageBackground);
            myRoger = findViewById(R.id.myRoger);
            entranceIndicate = findViewById(R.id.entranceIndicate);
            speakingToastView = findViewById(R.id.speakingToast);
            skillIntroductionView = findViewById(R.id.skillIntroduction);
            titleBackground = findViewById(R.id.titleBackground);
            assistantInfoBackground = findViewById(R.id.assistantInfoBackground);
            updateTrumpetIcon();
            // A depreciateNotification launch opens with the price field focused in place of text
            // input, the voice button area hidden and the voice switch shown. hidePriceInput later
            // switches back to text.
            if (launchExtras != null && "depreciateNotification".equals(launchExtras.getString("from"))) {
                fromDepreciate = true;
                currencySymbolText.setVisibility(View.VISIBLE);
                expectPriceEdit.setVisibility(View.VISIBLE);
                priceInputBackgroundView.setVisibility(View.VISIBLE);
                textInputEdit.setVisibility(View.GONE);
                textInputSwitch.setVisibility(View.GONE);
                voiceInputSwitch.setVisibility(View.VISIBLE);
                expectPriceEdit.requestFocus();
                speakButtonLayout.setVisibility(View.GONE);
                hideVoiceGuideBubble();
                JDMtaUtils.onClickWithPageId(this, "JDAI_INDEX_TextInput", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", "", "", "JDAI_INDEX");
            }
            settingView = findViewById(R.id.setting);
            expressNewsLayout = findViewById(R.id.expressNews);
            expressNewsCloseButton = findViewById(R.id.expressNewsClose);
            expressNewsContentText = findViewById(R.id.expressNewsContent);
            // Vertical chat list. Added items animate over 500 ms, and ChatScrollListener receives
            // the scroll events.
            chatLayoutManager = new LinearLayoutManager(this);
            chatLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            chatRecyclerView.setLayoutManager(chatLayoutManager);
            ChatItemAnimator itemAnimator = new ChatItemAnimator();
            itemAnimator.setAddDuration(500);
            chatRecyclerView.setItemAnimator(itemAnimator);
            chatRecyclerView.addOnScrollListener(new ChatScrollListener(this));
            // The adapter is built over getPresenter().getMessages(). The methods below change
            // that list and then notify the adapter, using positions shifted by one for the
            // header.
            chatAdapter = new ChatMessageAdapter(this, getPresenter().getMessages());
            chatRecyclerView.setAdapter(chatAdapter);
            // The header is inflated against the RecyclerView without being attached; the
            // adapter's setHeaderView owns it. Its title and right icon are kept so
            // refreshPageData and updateAdoptInfo can restyle them.
            View headerView = LayoutInflater.from(this).inflate(R.layout.xd_intellassist_headerlayout, chatRecyclerView, false);
            chatAdapter.setHeaderView(headerView);
            headerTitleText = headerView.findViewById(R.id.xd_header_content);
            headerTitleText.setText(getResources().getString(R.string.xd_name));
            xdHeaderIcon = headerView.findViewById(R.id.xd_header_right_icon);
            // A colour of 0 means the config did not set one, here and all through
            // refreshPageData, so the layout's default colour stays.
            int titleColor = getPresenter().getBackgroundColor4();
            if (headerTitleText != null && titleColor != 0) {
                headerTitleText.setTextColor(titleColor);
            }
            headerView.setOnClickListener(new HeaderClickListener(this));
            // One click listener and one touch listener serve many views, and they call back into
            // this activity's ChatActionHandler methods.
            clickListener = new MainPageClickListener(this);
            touchListener = new MainTouchListener(this);
            speechRecordView.setOnTouchListener(touchListener);
            speechRecordView.setListener(new SpeechRecordListener(this));
            backButton.setOnClickListener(clickListener);
            shareImage.setOnClickListener(clickListener);
            textInputEdit.addTextChangedListener(new ReplyTextWatcher(this));
            expectPriceEdit.addTextChangedListener(new PriceTextWatcher(this));
            sendButton.setOnClickListener(clickListener);
            trumpetButton.setOnClickListener(clickListener);
            functionSwitch.setOnClickListener(clickListener);
            crossButton.setOnClickListener(clickListener);
            rootLayout.addOnLayoutChangeListener(new KeyboardLayoutListener(this));
            assistantInfoSupernatant.setOnClickListener(clickListener);
            adoptButton.setOnClickListener(clickListener);
            signInText.setOnClickListener(clickListener);
            dailyTaskText.setOnClickListener(clickListener);
            gradeText.setOnClickListener(clickListener);
            headPortraitView.setOnClickListener(clickListener);
            chatRecyclerView.setOnTouchListener(touchListener);
            textInputEdit.setOnTouchListener(touchListener);
            expectPriceEdit.setOnTouchListener(touchListener);
            settingView.setOnClickListener(clickListener);
            rankListEntranceView.setOnClickListener(clickListener);
            voiceInputSwitch.setOnClickListener(clickListener);
            textInputSwitch.setOnClickListener(clickListener);
            myRoger.setOnClickListener(clickListener);
            entranceIndicate.setOnClickListener(clickListener);
            renameNicknameIcon.setOnClickListener(clickListener);
            skillIntroductionView.setOnClickListener(clickListener);
            bubbleText.setOnClickListener(clickListener);
            upgradeRewardBubble.setOnClickListener(clickListener);
            upgradeRewardIcon.setOnClickListener(clickListener);
            expressNewsLayout.setOnClickListener(clickListener);
            expressNewsCloseButton.setOnClickListener(clickListener);
            // Stored because updateAdoptInfo attaches these same listener objects to every
            // animator it builds.
            expandListener = new InfoPanelExpandListener(this);
            collapseListener = new InfoPanelCollapseListener(this);
            skillIntroductionView.setListener(new SkillIntroSlideListener(this));
            skillIntroductionView.setPendingMode(getStatusHeight());
            // Info, config and launch-bundle handling run last, once every view and listener is
            // ready for the presenter's callbacks.
            getPresenter().requestAssistantInfo();
            getPresenter().requestXdConfig();
            handleLaunchBundle(launchExtras);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //修改昵称页面返回的处理
        if (resultCode == 100) {
            nicknameModified = true;
            getPresenter().requestAssistantInfo();
        }

        // This check runs on its own, separate from the one above: a result code of 101 reloads
        // only the config.
        if (resultCode == 101) {
            getPresenter().requestXdConfig();
        }
    }

    @Override
    protected void onPause() {
        // Cancelling the timer drops any pending message or exposure task. The shake listener is
        // released here, and onResume builds a new one through registerShakeService.
        super.onPause();
        if (messageTimer != null) {
            messageTimer.cancel();
            messageTimer = null;
        }
        if (shakeService != null) {
            shakeService.unRegisterService();
        }
    }

    /**
     * Stops the barrage and starts the expand animation. The null check covers the time before
     * updateAdoptInfo builds the animators, which are always built together. The overlay and
     * ranking entry, disabled by collapseInfoPanel, are enabled again, the keyboard is hidden and
     * the info is refreshed.
     */
    public final void expandInfoPanel() {
        barrageView.requestStop();
        if (collapseAnimator != null) {
            expandAnimator.start();
            infoPanelExpanded = true;
        }
        assistantInfoSupernatant.setEnabled(true);
        rankListEntranceView.setEnabled(true);
        hideSoftInput();
        getPresenter().requestAssistantInfo();
    }

    /**
     * Disables the overlay and the ranking entry first, so disabled views ignore taps during the
     * 400 ms animation. collapseAnimator must already exist, so updateAdoptInfo has to have run.
     */
    @Override
    public final void collapseInfoPanel() {
        assistantInfoSupernatant.setEnabled(false);
        rankListEntranceView.setEnabled(false);
        collapseAnimator.start();
        infoPanelExpanded = false;
    }

    /**
     * The send button takes the function switch's place only while the text field holds at least
     * one character.
     */
    @Override
    public final void onInputTextChanged() {
        if (textInputEdit.getText().length() > 0) {
            showSendButton();
        } else {
            hideSendButton();
        }
    }

    /**
     * Same rule as onInputTextChanged, applied to the expected-price field.
     */
    @Override
    public final void onPriceInputChanged() {
        if (expectPriceEdit.getText().length() > 0) {
            showSendButton();
        } else {
            hideSendButton();
        }
    }

    /**
     * The send button, cross and function switch take turns in the input bar. Each of these four
     * helpers shows one of a pair and hides the other.
     */
    private void hideSendButton() {
        sendButton.setVisibility(View.GONE);
        functionSwitch.setVisibility(View.VISIBLE);
    }

    private void showSendButton() {
        sendButton.setVisibility(View.VISIBLE);
        functionSwitch.setVisibility(View.GONE);
    }

    private void showCrossButton() {
        crossButton.setVisibility(View.VISIBLE);
        functionSwitch.setVisibility(View.GONE);
    }

    private void showFunctionSwitch() {
        crossButton.setVisibility(View.GONE);
        functionSwitch.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the skill introduction when the given value minus the input bar height falls above the
     * view's bottom. Example: 1200 minus 150 is 1050, and a bottom of 1100 hides it. The chat is
     * scrolled to the end first.
     */
    @Override
    public final void onKeyboardHeightChanged(int soft) {
        scrollChatToBottom();
        if (soft - getResources().getDimensionPixelSize(R.dimen.intelligentAssistanceInputViewHeight) < skillIntroductionView.getBottom()) {
            skillIntroductionView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        // Applies the tone id stored under chat_timbre_toneId again, builds a new shake listener
        // to replace the one onPause released, and refreshes the trumpet icon from presenter
        // state.
        super.onResume();
        getPresenter().initAssistant();
        PermissionHelper.hasGrantedRecordAudio(this, PermissionHelper.generateBundle("IntelligentAssistantMainActivity", getClass().getSimpleName(), "onResume"), null);
        timbreToneId = getStringFromPreference("chat_timbre_toneId");
        if (!TextUtils.isEmpty(timbreToneId)) {
            getPresenter().setVoiceName(timbreToneId);
        }
        registerShakeService();

        updateTrumpetIcon();
    }

    @Override
    public final void hideVoiceGuideBubble() {
        // Tells the presenter only when the bubble was really visible, so the many handlers that
        // call this report it just once.
        if (voiceGuideBubble.getVisibility() == View.VISIBLE) {
            getPresenter().onBubbleClick();
            voiceGuideBubble.setVisibility(View.GONE);
        }
    }

    @Override
    public final void updateRewardAndEggs() {
        // Chat messages are refreshed first. Then the level-up bubble and levelUpPending follow
        // the reward info. For eggs, an icon wins and starts the barrage; otherwise a non-empty
        // content array restarts it. The barrage height is the screen height minus
        // barrageSubtractedHeight.
        refreshChatMessages();
        if (getPresenter().getUpgradeRewardInfo() != null && getPresenter().getUpgradeRewardInfo().isLevelUp()) {
            upgradeRewardBubble.setVisibility(View.VISIBLE);
            levelUpPending = true;
            upgradeRewardTextView.setText(getPresenter().getUpgradeRewardInfo().getLevelUpTips());
        } else {
            upgradeRewardBubble.setVisibility(View.GONE);
            levelUpPending = false;
        }
        if (getPresenter().getEggsInfo() != null) {
            if (!TextUtils.isEmpty(getPresenter().getEggsInfo().getIcon())) {
                barrageView.setBarrageHeight(DPIUtil.getHeight() - getResources().getDimensionPixelOffset(R.dimen.barrageSubtractedHeight));
                barrageView.setText(getPresenter().getEggsInfo().getIcon());
                barrageView.startBarrage();
            } else if (getPresenter().getEggsInfo().getContent() != null && getPresenter().getEggsInfo().getContent().length > 0) {
                barrageView.setBarrageHeight(DPIUtil.getHeight() - getResources().getDimensionPixelOffset(R.dimen.barrageSubtractedHeight));
                barrageView.setTexts(getPresenter().getEggsInfo().getContent());
                barrageView.restartBarrage();
            }

            // The eggs keyword is tracked only when it is not empty.
            if (!TextUtils.isEmpty(getPresenter().getEggsInfo().getKeyWord())) {
                JDMtaUtils.onClickWithPageId(this, "JDAI_INDEX_BonusExpo", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", getPresenter().getEggsInfo().getKeyWord(), "", "JDAI_INDEX");
            }
        }
    }

    /**
     * 刷新聊天记录（主要针对loading）
     */
    private void refreshChatMessages() {
        // replaced records whether a reply took the placeholder's slot. If none did, the block at
        // the end removes the placeholder.
        boolean replaced = false;
        hideLoadingIndicator();
        // 删除可删除的最后一条消息
        removeDeletableMessage();
        // 将templateId为2的消息置于队列头
        if (getPresenter().getChatMessageList() != null) {
            // progressIndex stays 0 when no message has templateId 2 or the first such message is
            // already at index 0, and then nothing is swapped. Example: ids [3, 2, 2] swap
            // positions 0 and 1, giving [2, 3, 2].
            int progressIndex = 0;
            for (int i = 0; i < getPresenter().getChatMessageList().size(); i++) {
                if (getPresenter().getChatMessageList().get(i).getTemplateId() == 2) {
                    progressIndex = i;
                    break;
                }
            }
            if (progressIndex > 0) {
                Collections.swap(getPresenter().getChatMessageList(), 0, progressIndex);
            }
            for (ChatMessageEntity message : getPresenter().getChatMessageList()) {
                int templateId = message.getTemplateId();
                // Messages with templateId 1 are never added to the chat here.
                if (templateId != 1) {
                    // 用返回的消息替换loading消息
                    if (templateId == 2 && loadingIndex > 1 && "Loading".equals(getPresenter().getMessages().get(loadingIndex - 1).getTemplateList().get(0).getTitle2())) {
                        // The reply takes the placeholder's list index loadingIndex - 1, and
                        // adapter position loadingIndex is refreshed. Only this one message is
                        // used now: it leaves the pending list and the loop breaks at once, so the
                        // for-each never moves on over the changed list. PendingMessagesTask is
                        // scheduled 800 ms later.
                        getPresenter().getMessages().set(loadingIndex - 1, message);
                        chatRecyclerView.scrollToPosition(getPresenter().getMessages().size());
                        chatAdapter.notifyItemChanged(loadingIndex);
                        loadingIndex = 0;
                        getPresenter().getChatMessageList().remove(message);
                        messageTimer = new Timer();
                        messageTimer.schedule(new PendingMessagesTask(this), 800);
                        replaced = true;
                        break;
                    }
                    // Every other message that is not templateId 1 is appended. After the add, the
                    // new list size equals its adapter position.
                    getPresenter().addChatMessage(message);
                    chatRecyclerView.scrollToPosition(getPresenter().getMessages().size());
                    chatAdapter.notifyItemInserted(getPresenter().getMessages().size());
                    // A templateId 14 message with a non-empty title4 queues ChatRefreshRunnable
                    // 600 ms later.
                    if (message.getTemplateId() == 14 && !TextUtils.isEmpty(message.getTemplateList().get(0).getTitle4())) {
                        post(new ChatRefreshRunnable(this), 600);
                    }
                }
            }
        }
        // Runs when no reply took a pending placeholder. The pending list is cleared and the
        // placeholder is removed from list index loadingIndex - 1, adapter position loadingIndex.
        // Messages appended above come after it, so its index has not moved.
        if (!replaced && loadingIndex > 0) {
            if (getPresenter().getChatMessageList() != null) {
                getPresenter().getChatMessageList().clear();
            }
            scrollChatToBottom();
            getPresenter().getMessages().remove(loadingIndex - 1);
            chatAdapter.notifyItemRemoved(loadingIndex);
            loadingIndex = 0;
        }
    }

    @Override
    public final void scrollChatToBottom() {
        // Scrolls to the position equal to the list size, which is the last adapter item once the
        // header is counted. Then it posts ChatScrollDownRunnable for a second step after this
        // call returns.
        chatRecyclerView.scrollToPosition(getPresenter().getMessages().size());
        chatRecyclerView.post(new ChatScrollDownRunnable(this));
    }

    @Override
    public final void removeMessageAt(int index) {
        // Removes the message at index and then the one before it, notifying positions index + 1
        // and then index; index must be at least 1. Example: index 4 removes list item 4 (position
        // 5) and then item 3 (position 4). If only one adapter item remains after index, the list
        // scrolls to index - 1. An index outside the list only scrolls to the end.
        if (getPresenter().getMessages().size() > index) {
            getPresenter().getMessages().remove(index);
            chatAdapter.notifyItemRemoved(index + 1);
            getPresenter().getMessages().remove(index - 1);
            chatAdapter.notifyItemRemoved(index);
            if (chatAdapter.getItemCount() - index == 1) {
                chatRecyclerView.scrollToPosition(index - 1);
            }
        } else {
            chatRecyclerView.scrollToPosition(getPresenter().getMessages().size());
        }
    }

    @Override
    public final void sendRequest(String action, String extension, String redDotName) {
        // extension must be JSON object text; an empty one is sent as an empty object. On
        // JSONException the request is not sent and the stack trace is printed only in debug
        // builds. The removal and placeholder steps before the parse have already run by then.
        try {
            String text;
            if (TextUtils.isEmpty(extension)) {
                text = "{}";
            } else {
                text = extension;
            }
            // A removable last message is dropped before the placeholder goes in, so the reply can
            // later take the placeholder's slot in refreshChatMessages.
            removeDeletableMessage();
            appendLoadingMessage();
            getPresenter().sendJsonMessage(action, new JSONObject(text), redDotName);
            showLoadingIndicator();
        } catch (JSONException e) {
            if (Log.D) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the spinner on the head portrait only after initLoadingAnimation has built the
     * animation, and only while the info panel is gone. With the panel open nothing is shown.
     */
    private void showLoadingIndicator() {
        if (headPortraitProgressBar != null && loadingAnimation != null && assistantInfoSupernatant != null) {
            if (assistantInfoSupernatant.getVisibility() == View.GONE) {
                headPortraitProgressBar.setVisibility(View.VISIBLE);
                headPortraitProgressBar.setAnimation(loadingAnimation);
            }
        }
    }

    /**
     * INVISIBLE keeps the spinner's space in the layout, the same state initLoadingAnimation
     * leaves it in.
     */
    void hideLoadingIndicator() {
        if (headPortraitProgressBar != null && loadingAnimation != null) {
            headPortraitProgressBar.clearAnimation();
            headPortraitProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Uses the adapter and text views created in showRankingPanel, so the ranking overlay must be
     * inflated first. The presenter's values for the current user fill the summary row.
     */
    @Override
    public final void updateRankingList() {
        rankingAdapter.setData(getPresenter().getRankList());
        rankingAdapter.notifyDataSetChanged();
        currentUseRankingText.setText(getPresenter().getRanking());
        currentUseNicknameText.setText(getPresenter().getNickname());
        currentUseGrowthValueText.setText(getPresenter().getGrowthValue());
        currentUseLevelText.setText(getPresenter().getLevel());
    }

    @Override
    public final void closeRankingPanel() {
        rankingSupernatantView.setVisibility(View.GONE);
        JDMtaUtils.onClickWithPageId(this, "JDAI_INDEX_CloseExpRank", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", "", "", "JDAI_INDEX");
    }

    /**
     * Opening the ranking waits for the collapse to finish: hideInfoPanelLayout reads the flag and
     * opens the overlay. The entry is disabled to block a second tap, and expandInfoPanel enables
     * it again.
     */
    @Override
    public final void onRankingEntryClick() {
        rankListEntranceView.setEnabled(false);
        rankingOpenPending = true;
        collapseAnimator.start();
        JDMtaUtils.onClickWithPageId(this, "JDAI_INDEX_ExpRank", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", "", "", "JDAI_INDEX");
    }

    /**
     * Opens the ranking overlay at once, with no panel collapse first.
     */
    @Override
    public final void onRankingClick() {
        hideSoftInput();
        showRankingPanel();
    }

    /**
     * A ViewStub can be inflated only once. So the first call inflates the guide and binds its
     * views and listeners, and later calls just make it visible again.
     */
    @Override
    public final void showAdoptGuide() {
        if (adoptGuideView == null) {
            adoptGuideView = adoptGuideStub.inflate();
            adoptGuideLayout = findViewById(R.id.adoptGuideLayout);
            adoptGuideLayout.setOnTouchListener(new ConsumeTouchListener(this));
            skipText = adoptGuideView.findViewById(R.id.skip);
            skipText.setOnClickListener(new AdoptGuideClickListener(this));
            nameChildText = adoptGuideView.findViewById(R.id.nameChild);
            nameChildText.setOnClickListener(new NameInputClickListener(this));
            inputNameEdit = adoptGuideView.findViewById(R.id.inputName);
            septalLineView = adoptGuideView.findViewById(R.id.septalLine);
            nameRuleText = adoptGuideView.findViewById(R.id.nameRule);
            completeAdoptText = adoptGuideView.findViewById(R.id.completeAdopt);
            completeAdoptText.setOnClickListener(new PetNameClickListener(this));
        } else {
            adoptGuideView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflates the stub and builds the list, its adapter and the summary views on first use; later
     * calls only show the overlay. Growth ranking is requested on every opening.
     */
    private void showRankingPanel() {
        if (rankingSupernatantView == null) {
            // ViewStub未加载时先加载经验榜浮层
            rankingSupernatantView = ((ViewStub) findViewById(R.id.assistantRankingListSupernatantViewStub)).inflate();
            rankingBackground = rankingSupernatantView.findViewById(R.id.assistantRankingListSupernatantBackground);
            rankingBackground.setOnTouchListener(touchListener);
            rankingCloseView = rankingSupernatantView.findViewById(R.id.assistantRankingListSupernatantClose);
            rankingCloseView.setOnClickListener(clickListener);
            rankingListView = rankingSupernatantView.findViewById(R.id.rankingList);
            rankingAdapter = new RankingListAdapter(getPresenter().getRankList(), this);
            rankingListView.setAdapter(rankingAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rankingListView.setLayoutManager(linearLayoutManager);
            currentUseRankingText = rankingSupernatantView.findViewById(R.id.currentUseRanking);
            currentUseLevelText = rankingSupernatantView.findViewById(R.id.currentUseLevel);
            currentUseNicknameText = rankingSupernatantView.findViewById(R.id.currentUseNickname);
            currentUseGrowthValueText = rankingSupernatantView.findViewById(R.id.currentUseGrowthValue);
            currentUseLevelText.setOnClickListener(clickListener);
        } else {
            rankingSupernatantView.setVisibility(View.VISIBLE);
        }
        getPresenter().requestGrowthRank();
    }

    @Override
    public final void onShareClick() {
        // The info panel is collapsed first if it is open. Without a share block in the config,
        // the share uses the default URL, title, text and icon strings from resources.
        if (assistantInfoSupernatant.getVisibility() == View.VISIBLE) {
            collapseInfoPanel();
        }
        JDMtaUtils.onClickWithPageId(this, "JDAI_INDEX_Share", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", "", "", "JDAI_INDEX");
        Share share = getPresenter().getConfig().getShare();
        ShareInfo shareInfo;
        if (share == null) {
            shareInfo = new ShareInfo(getResources().getString(R.string.shareDefaultPageUrl), getResources().getString(R.string.shareDefaultTitle),
                    getResources().getString(R.string.shareDefaultContent), getResources().getString(R.string.shareDefaultIconUrl),
                    getString(R.string.shareIdentification));
        } else {
            shareInfo = new ShareInfo(share.getPageUrl(), share.getTitle(), share.getContent(), share.getIcoUrl(), getString(R.string.shareIdentification));
        }
        ShareUtil.panel(this, shareInfo);
    }

    @Override
    public final void showChatView() {
        hideSoftInput();
        hideFunctionPanel();
        showFunctionSwitch();
    }

    private void appendLoadingMessage() {
        // Appends a placeholder only when the last message's first template is not already titled
        // Loading, so at most one placeholder sits at the end. At least one message with a
        // non-empty template list must exist. loadingIndex becomes the new size, which is the
        // placeholder's adapter position.
        if (!"Loading"
                .equals(getPresenter().getMessages().get(getPresenter().getMessages().size() - 1).getTemplateList().get(0).getTitle2())) {
            getPresenter().addChatMessage(IntelligentAssistantPresenter.createLoadingMessage());
            chatRecyclerView.scrollToPosition(getPresenter().getMessages().size());
            chatAdapter.notifyItemInserted(getPresenter().getMessages().size());
            loadingIndex = getPresenter().getMessages().size();
        }
    }

    @Override
    public final void refreshPageData() {
        // The tone id is kept under chat_timbre_toneId. onResume and updateAdoptInfo read it back
        // and pass it to setVoiceName.
        if (!TextUtils.isEmpty(getPresenter().getToneId())) {
            getPresenter().setVoiceName(getPresenter().getToneId());
            putStringToPreference("chat_timbre_toneId", getPresenter().getToneId());
        }
        // Guide group "A" with content shows one random line: nextInt(length) returns 0 to length
        // - 1, so 3 lines give index 0, 1 or 2. Any other group, or no content, puts the view back
        // in pending mode with empty text. A null guide config leaves the view as it was.
        if (getPresenter().getHomeSmartGuideConfig() != null) {
            if ("A".equals(getPresenter().getHomeSmartGuideConfig().getHomeSmartGuideAB()) && getPresenter().getHomeSmartGuideConfig().getContent() != null
                    && getPresenter().getHomeSmartGuideConfig().getContent().length > 0) {
                skillIntroductionView.setContent(getStatusHeight(), getPresenter().getHomeSmartGuideConfig().getContent());
                if (getPresenter().getHomeSmartGuideConfig().getContent() != null) {
                    int length = getPresenter().getHomeSmartGuideConfig().getContent().length;
                    String[] contents = getPresenter().getHomeSmartGuideConfig().getContent();
                    skillIntroductionView.setText(contents[random.nextInt(length)]);
                }
            } else {
                skillIntroductionView.setPendingMode(getStatusHeight());
                skillIntroductionView.setText("");
            }
        }
        // Registers shake again with the freshly loaded config. When isCanShake is false, the
        // previous listener is left as it was.
        registerShakeService();
        // Falls back to the textInputHint resource when the config gives no hint.
        if (!TextUtils.isEmpty(getPresenter().getTextInputHint())) {
            textInputEdit.setHint(getPresenter().getTextInputHint());
        } else {
            textInputEdit.setHint(R.string.textInputHint);
        }
        if (getPresenter().isShare()) {
            shareImage.setVisibility(View.VISIBLE);
        } else {
            shareImage.setVisibility(View.GONE);
        }
        updateTrumpetIcon();
        String bg1 = getPresenter().getBackgroundImage1();
        // The page background loads only if shouldLoadBackground accepts the URL. Each of the
        // other images loads whenever its URL is not empty.
        if (!TextUtils.isEmpty(bg1) && getPresenter().shouldLoadBackground(bg1)) {
            JDImageUtils.displayImage(bg1, pageBackground, new JDDisplayImageOptions().setPlaceholder(18), false);
        }

        String bg2 = getPresenter().getBackgroundImage20();
        if (!TextUtils.isEmpty(bg2)) {
            JDImageUtils.displayImage(bg2, titleBackground, new JDDisplayImageOptions().setPlaceholder(19), false);
        }
        if (!TextUtils.isEmpty(getPresenter().getBackgroundImage16())) {
            JDImageUtils.displayImage(getPresenter().getBackgroundImage16(), headPortraitView, new JDDisplayImageOptions().setPlaceholder(18), false);
        }
        if (!TextUtils.isEmpty(getPresenter().getBackgroundImage17())) {
            skillIntroductionView.loadIcon(getPresenter().getBackgroundImage17());
        }
        String bg4 = getPresenter().getBackgroundImage4();
        if (!TextUtils.isEmpty(bg4)) {
            JDImageUtils.displayImage(bg4, assistantInfoBackground, new JDDisplayImageOptions().setPlaceholder(18), false);
        }
        int bgcolor4 = getPresenter().getBackgroundColor4();
        if (headerTitleText != null && bgcolor4 != 0) {
            headerTitleText.setTextColor(bgcolor4);
        }
        int bgcolor5 = getPresenter().getBackgroundColor5();
        if (bgcolor5 != 0) {
            chatAdapter.setTextColor(bgcolor5);
        }
        int bgcolor1 = getPresenter().getBackgroundColor1();
        if (bgcolor1 != 0) {
            chatAdapter.setBubbleColor(bgcolor1);
        }
        if (getPresenter().getBackgroundGradient2() != null) {
            chatAdapter.setGradientColors(getPresenter().getBackgroundGradient2());
        }
        int titleColor = getPresenter().getTitleColor();
        if (titleColor != 0) {
            chatAdapter.setTitleColor(titleColor);
        }
        // The fill colour always comes from resources; only the stroke, text and button colours
        // come from the config.
        chatAdapter.setFillColor(ContextCompat.getColor(this, R.color.hollow_button_fill_color));
        int strokeColor = getPresenter().getBackgroundColor10();
        if (strokeColor != 0) {
            chatAdapter.setStrokeColor(strokeColor);
        }
        int bgcolor7 = getPresenter().getBackgroundColor7Alt();
        if (bgcolor7 != 0) {
            chatAdapter.setContentTextColor(bgcolor7);
        }
        int bgcolor8 = getPresenter().getBackgroundColor8();
        if (bgcolor8 != 0) {
            chatAdapter.setButtonColor(bgcolor8);
        }
        int bgcolor7a = getPresenter().getBackgroundColor7();
        if (bgcolor7a != 0) {
            chatAdapter.setButtonTextColor(bgcolor7a);
        }
        chatAdapter.setTaskTitleIconUrl(getPresenter().getBackgroundImage9Text());
        chatAdapter.setGrowthTitleIconUrl(getPresenter().getBackgroundImage7Text());
        chatAdapter.setHelpTitleIconUrl(getPresenter().getBackgroundImage12Text());
        chatAdapter.setActivitiesTitleImageUrl(getPresenter().getBackgroundImage10Text());
        chatAdapter.setDailyTaskTitleIconUrl(getPresenter().getBackgroundImage15Text());
        // One full rebind after all colours and icon URLs are set, so the rows already shown pick
        // them up.
        chatAdapter.notifyDataSetChanged();
        if (getPresenter().getBackgroundColor9Array() != null) {
            volumeRipple.setColors(getPresenter().getBackgroundColor9Array());
        }

        // The voice guide bubble follows the config's flag and text; with no bubble info, its
        // visibility is left as it was.
        if (getPresenter().getBubbleInfo() != null) {
            if (getPresenter().getBubbleInfo().isShowBubble()) {
                voiceGuideBubble.setVisibility(View.VISIBLE);
                bubbleText.setText(getPresenter().getBubbleInfo().getContent());
            } else {
                voiceGuideBubble.setVisibility(View.GONE);
            }
        }
        // The adapter is set again after new data, so the pager rebuilds its pages from the new
        // function list.
        functionAdapter.setData(getPresenter().getExtendFunctionList());
        functionViewPager.setAdapter(functionAdapter);
        String bg3 = getPresenter().getBackgroundImage3();
        if (!TextUtils.isEmpty(bg3)) {
            speechRecordView.showSpeechImage(bg3);
        }
        String bg5 = getPresenter().getBackgroundImage5();
        if (!TextUtils.isEmpty(bg5)) {
            JDImageUtils.displayImage(bg5, functionSwitch, new JDDisplayImageOptions().setPlaceholder(18), false);
        }
        String bg6 = getPresenter().getBackgroundImage6();
        if (!TextUtils.isEmpty(bg6)) {
            JDImageUtils.displayImage(bg6, textInputSwitch, new JDDisplayImageOptions().setPlaceholder(18), false);
        }
        String bg13 = getPresenter().getBackgroundImage13();
        if (!TextUtils.isEmpty(bg13)) {
            JDImageUtils.displayImage(bg13, voiceInputSwitch, new JDDisplayImageOptions().setPlaceholder(18), false);
        }
        String bg7 = getPresenter().getBackgroundImage11();
        if (!TextUtils.isEmpty(bg7)) {
            JDImageUtils.displayImage(bg7, sendButton, new JDDisplayImageOptions().setPlaceholder(18), false);
        }
        String bg14 = getPresenter().getBackgroundImage14();
        if (!TextUtils.isEmpty(bg14)) {
            JDImageUtils.displayImage(bg14, crossButton, new JDDisplayImageOptions().setPlaceholder(18), false);
        }
        int bgColor11 = getPresenter().getBackgroundColor11();
        if (bgColor11 != 0) {
            rankingSeptalLine.setBackgroundColor(bgColor11);
        }
        // The avatar gradient is applied only when there are exactly two colours. It runs top to
        // bottom with corners of fill_order_15dip.
        int[] bgGradient12 = getPresenter().getBackgroundGradient12();
        if (bgGradient12 != null && bgGradient12.length == 2) {
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, bgGradient12);
            gradientDrawable.setCornerRadius(getResources().getDimension(R.dimen.fill_order_15dip));
            avatarImage.setBackgroundDrawable(gradientDrawable);
        }
        if (getPresenter().getBackgroundColor14() != 0) {
            birthdateText.setTextColor(getPresenter().getBackgroundColor14());
            growthValueText.setTextColor(getPresenter().getBackgroundColor14());
        }
        if (getPresenter().getBackgroundGradient13() != null) {
            speechRecordView.setGradientColors(getPresenter().getBackgroundGradient13());
        }
        String bg19 = getPresenter().getBackgroundImage19();
        if (!TextUtils.isEmpty(bg19)) {
            JDImageUtils.displayImage(bg19, headPortraitProgressBar, new JDDisplayImageOptions().setPlaceholder(18), false);
        }
        String bg18 = getPresenter().getBackgroundImage18();
        if (!TextUtils.isEmpty(bg18)) {
            if (xdHeaderIcon != null) {
                JDImageUtils.displayImage(bg18, xdHeaderIcon, new JDDisplayImageOptions().setPlaceholder(18), false);
            }
        }
        // For homePage, search and logisticsDetails, when the speech switch is "A" and the
        // preference is still true, a non-cancelable dialog is shown. The break then skips
        // initFromBundle here; setVoiceEnabled calls it and stores false, so the dialog does not
        // come back. Other sources were already initialized through handleLaunchBundle.
        if (launchExtras != null) {
            String from = launchExtras.getString("from");
            if (!TextUtils.isEmpty(from)) {
                switch (from) {
                    case "homePage":
                    case "search":
                    case "logisticsDetails":
                        boolean showVoiceSwitch = getBooleanFromPreference("IntelligentAssistantShowVoiceSwitch", true);
                        if (!TextUtils.isEmpty(getPresenter().getStartSpeechSwitch())
                                && "A".equals(getPresenter().getStartSpeechSwitch())
                                && showVoiceSwitch) {
                            JDDialog jdDialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(this,
                                    getResources().getString(R.string.silence_or_not),
                                    getResources().getString(R.string.switch_off),
                                    getResources().getString(R.string.switch_on)
                            );
                            jdDialog.setOnLeftButtonClickListener(new VoiceOffClickListener(this, jdDialog));
                            jdDialog.setOnRightButtonClickListener(new VoiceOnClickListener(this, jdDialog));
                            jdDialog.setCancelable(false);
                            jdDialog.show();
                            // With the dialog shown, this break skips initFromBundle for now.
                            break;
                        }
                        getPresenter().initFromBundle(launchExtras);
                        break;
                    default:
                        break;
                }
            }
        }
        // A non-empty Lottie switch is stored and passed to the pager. An empty one keeps the
        // previous mode.
        if (!TextUtils.isEmpty(getPresenter().getLottieSwitch())) {
            lottieSwitch = getPresenter().getLottieSwitch();
            functionViewPager.setMode(lottieSwitch);
        }
    }

    /**
     * Acts only when the config allows shaking. Any previous listener is unregistered first, so at
     * most one is active, and the shake time is set to 1000.
     */
    private void registerShakeService() {
        if (getPresenter().isCanShake()) {
            if (shakeService != null) {
                shakeService.unRegisterService();
            }
            shakeService = new Shake(this);
            shakeService.setShakeTime(1000);
            shakeService.registerService(new ShakeListener(this));
        }
    }

    /**
     * Hiding the function pager and Lottie view brings the skill introduction back.
     */
    private void hideFunctionPanel() {
        functionViewPager.setVisibility(View.GONE);
        lottieView.setVisibility(View.GONE);
        skillIntroductionView.setVisibility(View.VISIBLE);
    }

    /**
     * Ends the recording UI: listening is cleared, the speaking toast and ripple stop, the text
     * and function switches return, and the record view stops. Both callers here call the
     * presenter's stopSpeak first.
     */
    @Override
    public final void onVoiceSendClick() {
        JDMtaUtils.onClickWithPageId(this, "JDAI_INDEX_VoiceSend", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", "", "", "JDAI_INDEX");
        voiceListening = false;
        speakingToastView.setVisibility(View.GONE);
        textInputSwitch.setVisibility(View.VISIBLE);
        volumeRipple.setAnimating(false);
        showFunctionSwitch();
        speechRecordView.stopRecording();
    }

    /**
     * Storing false makes the next finish skip the quit guide, so the finish call here can close
     * the screen.
     */
    @Override
    public final void onEntranceGuideClose() {
        putBooleanToPreference("IntelligentAssistantFirstExit", false);
        entranceIndicate.setVisibility(View.GONE);
        JDMtaUtils.onClickWithPageId(this, "JDAI_INDEX_CloseEntranceGuide", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", "", "", "JDAI_INDEX");
        finish();
    }

    @Override
    public final void onVoiceInputClick() {
        // Any pending timer task is cancelled first. With the gate open and record permission
        // granted, a tap either stops and sends an active recording or starts a new one. Starting
        // shows the toast and ripple, hides the function area, shows the cross, stops any speech
        // playing and vibrates for 200 ms if that is permitted. The keyboard is hidden in both
        // cases.
        if (messageTimer != null) {
            messageTimer.cancel();
            messageTimer = null;
        }
        if (canStartVoice) {
            canStartVoice = false;
            if (PermissionHelper.hasGrantedRecordAudio(this, PermissionHelper.generateBundle("IntelligentAssistantMainActivity", getClass().getSimpleName(), "onResume"), null)) {
                if (voiceListening) {
                    getPresenter().stopSpeak();
                    onVoiceSendClick();
                } else {
                    JDMtaUtils.onClickWithPageId(this, "JDAI_INDEX_VoiceInput", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", "", "", "JDAI_INDEX");
                    getPresenter().startSpeak();
                    hideVoiceGuideBubble();
                    voiceListening = true;
                    speakingToastView.setVisibility(View.VISIBLE);
                    volumeRipple.setAnimating(true);

                    functionViewPager.setVisibility(View.GONE);
                    lottieView.setVisibility(View.GONE);
                    hideFunctionPanel();
                    showCrossButton();

                    speechRecordView.startRecording();
                    getPresenter().stopSpeech();
                    if (PermissionHelper.hasPermission(IntelligentAssistantMainActivity.this, PermissionHelper.generateBundle("IntelligentAssistantMainActivity", getClass().getSimpleName(), "speakStartOrEndClick"), Manifest.permission.VIBRATE, null)) {
                        ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
                    }
                }
                inputMethodManager.hideSoftInputFromWindow(textInputEdit.getWindowToken(), 0);
            }
        }
    }

    @Override
    public final void onCloseRequest() {
        finish();
    }

    /**
     * Back and close both come here. An open info panel is collapsed instead of closing. A visible
     * news notice makes this do nothing. A first exit from any source other than homePage shows
     * the quit guide when the presenter allows it. Only the last branch calls super.finish.
     */
    @Override
    public void finish() {
        if (infoPanelExpanded) {
            collapseInfoPanel();
        } else {
            boolean firstExit = getBooleanFromPreference("IntelligentAssistantFirstExit", true);
            if (expressNewsLayout == null || expressNewsLayout.getVisibility() != View.VISIBLE) {
                boolean entrance = !"homePage".equals(getPresenter().getFrom());
                if (entrance && firstExit && getPresenter().shouldShowQuitGuide() && entranceIndicate != null) {
                    hideSoftInput();
                    entranceIndicate.setVisibility(View.VISIBLE);
                } else {
                    boolean fromDepreciate = "depreciateNotification".equals(getPresenter().getFrom());
                    boolean replySucceeded = "0".equals(getPresenter().getResCode());
                    // RESULT_OK is set only for a depreciateNotification launch whose last reply's
                    // resCode is "0".
                    if (fromDepreciate && replySucceeded) {
                        setResult(RESULT_OK);
                    }
                    super.finish();
                }
            }
        }
    }

    /**
     * Switches to typing: the function area is hidden, the chat scrolls to the end, the field is
     * shown and focused, and the send button is updated from its current text.
     */
    @Override
    public final void onTextInputClick() {
        JDMtaUtils.onClickWithPageId(this, "JDAI_INDEX_TextInput", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", "", "", "JDAI_INDEX");
        functionViewPager.setVisibility(View.GONE);
        lottieView.setVisibility(View.GONE);
        showFunctionSwitch();
        scrollChatToBottom();
        textInputEdit.setVisibility(View.VISIBLE);
        textInputEdit.requestFocus();
        onInputTextChanged();
    }

    /**
     * Same tracking and layout steps as onTextInputClick, but the field's visibility and focus are
     * left alone.
     */
    @Override
    public final void onTextInputFocus() {
        JDMtaUtils.onClickWithPageId(this, "JDAI_INDEX_TextInput", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", "", "", "JDAI_INDEX");
        functionViewPager.setVisibility(View.GONE);
        lottieView.setVisibility(View.GONE);
        showFunctionSwitch();
        scrollChatToBottom();
    }

    /**
     * While recording, cancels it on the presenter and restores the text and function switches.
     * Otherwise it closes the function pager and updates the send button from the text field.
     */
    @Override
    public final void onVoiceCancel() {
        if (voiceListening) {
            JDMtaUtils.onClickWithPageId(this, "JDAI_INDEX_VoiceCancel", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", "", "", "JDAI_INDEX");
            getPresenter().cancelSpeak();
            voiceListening = false;
            crossButton.setVisibility(View.GONE);
            speakingToastView.setVisibility(View.GONE);
            textInputSwitch.setVisibility(View.VISIBLE);
            functionSwitch.setVisibility(View.VISIBLE);
            speechRecordView.stopRecording();
            volumeRipple.setAnimating(false);
        } else {
            hideFunctionPanel();
            showFunctionSwitch();
            onInputTextChanged();
        }

    }

    /**
     * Sends the sign-in message and starts the collapse on the animator directly.
     * infoPanelExpanded is cleared later, when hideInfoPanelLayout runs.
     */
    @Override
    public final void onSignInClick() {
        JDMtaUtils.onClickWithPageId(this, "JDAI_FUNCTIONS_TitlePetSigned", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", getResources().getString(R.string.signIn), "", "JDAI_FUNCTIONS");
        getPresenter().sendMessageWithType("enter", 5, "1");
        collapseAnimator.start();
    }

    /**
     * JSONObject.put declares JSONException, which is why the catch is there. The request carries
     * funcType 4 with DAILY_TASK as the red-dot name.
     */
    @Override
    public final void onDailyTaskClick() {
        JDMtaUtils.onClickWithPageId(this, "JDAI_FUNCTIONS_TitlePetSigned", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", getResources().getString(R.string.dailyTask), "", "JDAI_FUNCTIONS");
        try {
            getPresenter().sendJsonMessage("click",
                    new JSONObject().put("funcType", 4), "DAILY_TASK");
        } catch (JSONException e) {
            if (Log.D) {
                e.printStackTrace();
            }
        }
        collapseAnimator.start();
    }

    /**
     * Collapses the panel and asks for funcType 8 with no red-dot name. The exception path only
     * prints in debug builds.
     */
    @Override
    public final void onExpClick() {
        JDMtaUtils.onClickWithPageId(this, "JDAI_INDEX_EXP", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", "", "", "JDAI_INDEX");
        collapseAnimator.start();
        try {
            getPresenter().sendJsonMessage("click", new JSONObject().put("funcType", 8), "");
        } catch (JSONException e) {
            if (Log.D) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Closes the ranking overlay if it was ever inflated, then sends the same funcType 8 request
     * as onExpClick.
     */
    @Override
    public final void onViewExpClick() {
        hideSoftInput();
        if (rankingSupernatantView != null) {
            closeRankingPanel();
        }
        JDMtaUtils.onClickWithPageId(this, "JDAI_INDEX_ViewEXP", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", "", "JDAI_INDEX");
        try {
            getPresenter().sendJsonMessage("click", new JSONObject().put("funcType", 8), "");
        } catch (JSONException e) {
            if (Log.D) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The adopt guide appears in hideInfoPanelLayout once this collapse finishes.
     */
    @Override
    public final void onAdoptGuideRequest() {
        adoptGuideShown = true;
        collapseAnimator.start();
    }

    @Override
    public final void onXdSkillClick() {
        hideVoiceGuideBubble();
        navigator.openXdSkillPage();
        JDMtaUtils.onClickWithPageId(this, "JDAI_INDEX_XDSkill", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", "", "", "JDAI_INDEX");
    }

    /**
     * Clears the spinner and the reward bubble before expanding, so neither shows over the open
     * panel, and closes the function area.
     */
    @Override
    public final void onTitleClick() {
        hideLoadingIndicator();
        upgradeRewardBubble.setVisibility(View.GONE);
        expandInfoPanel();
        hideFunctionPanel();
        showFunctionSwitch();
        JDMtaUtils.onClickWithPageId(this, "JDAI_INDEX_Title", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", "", "", "JDAI_INDEX");
    }

    /**
     * With no function list, the pager gets an empty adapter. The skill introduction hides when
     * the screen height minus the status bar minus chatBackgroundEntranceHideHeight falls above
     * its top. Example: 2000 minus 60 minus 700 gives 1240, and a top of 1300 hides it.
     */
    @Override
    public final void onMoreFunctionsClick() {
        if (getPresenter().getExtendFunctionList() == null) {
            functionAdapter.setData(null);
            functionViewPager.setAdapter(functionAdapter);
        }
        playSoundEffect(R.raw.ia_sound_more);
        JDMtaUtils.onClickWithPageId(this, "JDAI_INDEX_MoreFunctions", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", "", "", "JDAI_INDEX");
        showCrossButton();
        textInputEdit.setVisibility(View.VISIBLE);
        speakButtonLayout.setVisibility(View.GONE);
        hideVoiceGuideBubble();
        voiceInputSwitch.setVisibility(View.VISIBLE);
        textInputSwitch.setVisibility(View.GONE);
        textInputEdit.clearFocus();
        hideSoftInput();
        scrollChatToBottom();
        functionViewPager.setVisibility(View.VISIBLE);
        if (lottieSwitch.equals("A")) {
            lottieView.setVisibility(View.VISIBLE);
            functionViewPager.setLottieView(lottieView);
        } else {
            lottieView.setVisibility(View.GONE);
        }
        if (DPIUtil.getHeight() - getStatusHeight() - getResources().getDimensionPixelSize(R.dimen.chatBackgroundEntranceHideHeight) < skillIntroductionView.getTop()) {
            skillIntroductionView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onVoiceToggleClick() {
        // mute is read from presenter state. depreciateNotification and arrivalGoods use
        // isPlayEnabled when a play setting is stored and isOpenVoice otherwise; all other sources
        // use isPlayEnabled. For the same values the icon is the opposite of updateTrumpetIcon's
        // (isPlayEnabled true gives off here, on there), so the button shows the state being
        // switched to. Speech is then enabled as !mute.
        boolean mute;
        switch (getPresenter().getFrom()) {
            case "depreciateNotification":
            case "arrivalGoods":
                if (getPresenter().hasPlaySetting()) {
                    mute = getPresenter().isPlayEnabled();
                    if (!mute) {
                        trumpetButton.setImageResource(R.drawable.intelligent_assistant_trumpet_on);
                    } else {
                        trumpetButton.setImageResource(R.drawable.intelligent_assistant_trumpet_off);
                    }
                } else {
                    mute = getPresenter().isOpenVoice();
                    if (!mute) {
                        trumpetButton.setImageResource(R.drawable.intelligent_assistant_trumpet_on);
                    } else {
                        trumpetButton.setImageResource(R.drawable.intelligent_assistant_trumpet_off);
                    }
                }
                break;
            default:
                mute = getPresenter().isPlayEnabled();
                if (!mute) {
                    trumpetButton.setImageResource(R.drawable.intelligent_assistant_trumpet_on);
                } else {
                    trumpetButton.setImageResource(R.drawable.intelligent_assistant_trumpet_off);
                }
                break;
        }
        getPresenter().setSpeechEnabled(!mute);
        getPresenter().stopSpeech();
        if (mute) {
            JDMtaUtils.onClickWithPageId(this, "JDAI_INDEX_Voiced", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", "", "", "JDAI_INDEX");
        } else {
            JDMtaUtils.onClickWithPageId(this, "JDAI_INDEX_Mute", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", "", "", "JDAI_INDEX");
        }
    }

    @Override
    public final void openUrl(String buyUrl) {
        hideVoiceGuideBubble();
        IntelligentAssistantNavigator.openLink(this, buyUrl);
    }

    /**
     * Both fields can be sent in the same tap, text first and then price; only the text field gets
     * its focus back. The send sound plays even when both fields are empty.
     */
    @Override
    public final void onTextSend() {
        JDMtaUtils.onClickWithPageId(this, "JDAI_INDEX_TextSend", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", "", "", "JDAI_INDEX");
        if (textInputEdit.length() != 0) {
            sendTextMessage(textInputEdit.getText().toString());
            textInputEdit.setText("");
            textInputEdit.requestFocus();
        }
        if (expectPriceEdit.length() != 0) {
            sendTextMessage(expectPriceEdit.getText().toString());
            expectPriceEdit.setText("");
        }
        playSoundEffect(R.raw.ia_sound_sendtext);
    }

    /**
     * Shows the text in the chat with a placeholder first, then sends it to the presenter as a
     * text message.
     */
    private void sendTextMessage(String text) {
        appendUserMessage(text);
        getPresenter().sendMessage("text", text, "");
    }

    /**
     * The icon shows the current play state. For depreciateNotification and arrivalGoods it uses
     * the stored play setting when there is one and isOpenVoice otherwise; every other source uses
     * isPlayEnabled.
     */
    private void updateTrumpetIcon() {
        switch (getPresenter().getFrom()) {
            case "depreciateNotification":
            case "arrivalGoods":
                if (getPresenter().hasPlaySetting()) {
                    if (getPresenter().isPlayEnabled()) {
                        trumpetButton.setImageResource(R.drawable.intelligent_assistant_trumpet_on);
                    } else {
                        trumpetButton.setImageResource(R.drawable.intelligent_assistant_trumpet_off);
                    }
                } else {
                    if (getPresenter().isOpenVoice()) {
                        trumpetButton.setImageResource(R.drawable.intelligent_assistant_trumpet_on);
                    } else {
                        trumpetButton.setImageResource(R.drawable.intelligent_assistant_trumpet_off);
                    }
                }
                break;
            default:
                if (getPresenter().isPlayEnabled()) {
                    trumpetButton.setImageResource(R.drawable.intelligent_assistant_trumpet_on);
                } else {
                    trumpetButton.setImageResource(R.drawable.intelligent_assistant_trumpet_off);
                }
                break;
        }
    }

    /**
     * The rotation pivot is half the measured size, found by shifting right one bit: a width of 81
     * gives 40. The view must already be measured, or the pivot is 0,0. The animation turns once
     * per second without end, linearly, and the spinner stays invisible until showLoadingIndicator
     * runs.
     */
    @Override
    public final void initLoadingAnimation() {
        if (headPortraitProgressBar != null) {
            loadingAnimation = new RotateAnimation(0.0f, 360.0f, headPortraitProgressBar.getMeasuredWidth() >> 1, headPortraitProgressBar.getMeasuredHeight() >> 1);
            loadingAnimation.setInterpolator(new LinearInterpolator());
            loadingAnimation.setDuration(1000);
            loadingAnimation.setRepeatCount(Animation.INFINITE);
            headPortraitProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Empty text does nothing. Otherwise a removable last message is dropped, the user's message
     * is appended at the adapter position equal to the new size, and a loading placeholder follows
     * it.
     */
    @Override
    public final void appendUserMessage(String text) {
        if (!TextUtils.isEmpty(text)) {
            removeDeletableMessage();
            ChatMessageEntity message = IntelligentAssistantPresenter.createTextMessage(text);
            getPresenter().addChatMessage(message);
            chatAdapter.notifyItemInserted(getPresenter().getMessages().size());
            appendLoadingMessage();
        }
    }

    /**
     * Drops the last message only when there are at least two and its template map holds canDelete
     * as true, so the first message always stays. Example: size 5 removes index 4, and after
     * removal the notify goes to 4 + 1 = 5, the old item's adapter position.
     */
    private void removeDeletableMessage() {
        if (getPresenter().getMessages().size() > 1 && getPresenter().getMessages().get(getPresenter().getMessages().size() - 1).getTemplateMap() != null && getPresenter().getMessages().get(
                getPresenter().getMessages().size() - 1).getTemplateMap().containsKey("canDelete") && getPresenter().getMessages()
                .get(getPresenter().getMessages().size() - 1).getTemplateMap().getBoolean("canDelete")) {
            getPresenter().getMessages().remove(getPresenter().getMessages().size() - 1);
            chatAdapter.notifyItemRemoved(getPresenter().getMessages().size() + 1);
        }
    }

    @Override
    public final void setRippleAmplitude(byte amplitude) {
        volumeRipple.setAmplitude(amplitude);
    }

    /**
     * Builds one of two layouts. An adopted assistant shows its name, grade, growth value and
     * either sign-in or daily task, with the adopted panel height; otherwise the adopt prompt and
     * button are shown with the other height. In both cases the ranking entry follows hasRankList,
     * and all three animators are built again from the chosen height.
     */
    @Override
    public final void updateAdoptInfo(AdoptSignInInfoEntity entity) {
        if (entity != null && entity.isAdopt()) {
            assistantInfoHeight = getResources().getDimensionPixelSize(R.dimen.assistantInfoHeightAlreadyAdopt);
            adoptStateText.setVisibility(View.GONE);
            adoptButton.setVisibility(View.GONE);
            continuousSignInGradeText.setVisibility(View.VISIBLE);
            signInText.setVisibility(View.VISIBLE);
            dailyTaskText.setVisibility(View.VISIBLE);
            birthdateText.setVisibility(View.VISIBLE);
            gradeText.setVisibility(View.VISIBLE);
            growthValueText.setVisibility(View.VISIBLE);
            growthValueTitleText.setVisibility(View.GONE);
            rankingSeptalLine.setVisibility(View.VISIBLE);
            nicknameText.setVisibility(View.VISIBLE);
            if (entity.getExtMap() != null) {
                if (entity.getExtMap().isLevelUp()) {
                    upgradeRewardIcon.setVisibility(View.VISIBLE);
                } else {
                    upgradeRewardIcon.setVisibility(View.GONE);
                }
            }
            if (entity.getxDInfo() != null) {
                nicknameText.setText(entity.getxDInfo().getNickName());
                // One-time reaction to a nickname change: a title message with the new name is
                // added and flushed, the stored tone is applied again and the line is spoken.
                if (nicknameModified) {
                    nicknameModified = false;
                    ChatMessageEntity message = IntelligentAssistantPresenter.createTitleMessage(getResources().getString(R.string.nickname_modification_result_hint) + entity.getxDInfo().getNickName());
                    getPresenter().addChatMessage(message);
                    refreshChatMessages();
                    timbreToneId = getStringFromPreference("chat_timbre_toneId");
                    if (!TextUtils.isEmpty(timbreToneId)) {
                        getPresenter().setVoiceName(timbreToneId);
                    }
                    getPresenter().speakText(getResources().getString(R.string.nickname_modification_result_hint) + entity.getxDInfo().getNickName());
                }
                headerTitleText.setText(entity.getxDInfo().getNickName());
                growthValueText.setText(entity.getxDInfo().getGrowthVal());
                birthdateText.setText(entity.getxDInfo().getBirthday());
                continuousSignInGradeText.setText(entity.getxDInfo().getContinuousSign());
                JDImageUtils.displayImage(entity.getxDInfo().getImageUrl(), avatarImage, null, false);
                growthValueTitleText.setText(entity.getxDInfo().getGrowthValTitle());
                gradeText.setText(entity.getxDInfo().getLevel());
                // The rename icon shows only while the name-card count is above 0.
                if (entity.getxDInfo().getNameCard() > 0) {
                    renameNicknameIcon.setVisibility(View.VISIBLE);
                } else {
                    renameNicknameIcon.setVisibility(View.GONE);
                }
                rankListInfoText.setVisibility(View.VISIBLE);
                rankListInfoText.setText(String.format(getResources().getString(R.string.growthValueRanking), entity.getxDInfo().getGrowthRank()));
            }

            // Voice sign group "A" shows the daily-task button instead of sign-in, restyled only
            // when both colours are set. The casts need the layout backgrounds to be
            // GradientDrawable.
            if ("A".equals(getPresenter().getXdVoiceSignBtn())) {
                if (getPresenter().getBackgroundColor7() != 0 && getPresenter().getBackgroundColor8() != 0) {
                    GradientDrawable gradientDrawable = (GradientDrawable) dailyTaskText.getBackground();
                    gradientDrawable.setCornerRadius(getResources().getDimensionPixelOffset(R.dimen.chatBubbleCornersRadius));
                    gradientDrawable.setColor(getPresenter().getBackgroundColor8());
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);

                    dailyTaskText.setBackgroundDrawable(gradientDrawable);
                    dailyTaskText.setTextColor(getPresenter().getBackgroundColor7());
                }
                dailyTaskText.setVisibility(View.VISIBLE);
                signInText.setVisibility(View.GONE);
                alreadySignInLayout.setVisibility(View.GONE);
            } else {
                if (getPresenter().getBackgroundColor10() != 0) {
                    GradientDrawable gradientDrawable = (GradientDrawable) alreadySignInLayout.getBackground();
                    gradientDrawable.setCornerRadius(getResources().getDimensionPixelOffset(R.dimen.chatBubbleCornersRadius));
                    gradientDrawable.setStroke(getResources().getDimensionPixelOffset(R.dimen.hollowButtonStrokeWidth), getPresenter().getBackgroundColor10());
                    gradientDrawable.setColor(ContextCompat.getColor(this, R.color.hollow_button_fill_color));
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    alreadySignInLayout.setBackgroundDrawable(gradientDrawable);
                }

                if (getPresenter().getBackgroundColor6() != 0) {
                    alreadySignInText.setTextColor(getPresenter().getBackgroundColor6());
                }

                if (getPresenter().getBackgroundColor8() != 0) {
                    GradientDrawable gradientDrawable = (GradientDrawable) signInText.getBackground();
                    gradientDrawable.setCornerRadius(getResources().getDimensionPixelOffset(R.dimen.chatBubbleCornersRadius));
                    gradientDrawable.setColor(getPresenter().getBackgroundColor8());
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    signInText.setBackgroundDrawable(gradientDrawable);
                }

                if (getPresenter().getBackgroundColor7() != 0) {
                    signInText.setTextColor(getPresenter().getBackgroundColor7());
                }
                // Without xDInfo, or when not signed yet, the sign-in button shows and the
                // already-signed label hides.
                if (entity.getxDInfo() != null && entity.getxDInfo().isSign()) {
                    alreadySignInLayout.setVisibility(View.VISIBLE);
                    signInText.setVisibility(View.GONE);
                } else {
                    signInText.setVisibility(View.VISIBLE);
                    alreadySignInLayout.setVisibility(View.GONE);
                }
                dailyTaskText.setVisibility(View.GONE);
            }
        } else {
            assistantInfoHeight = getResources().getDimensionPixelSize(R.dimen.assistantInfoHeightNotAdopt);
            adoptStateText.setVisibility(View.VISIBLE);
            alreadySignInLayout.setVisibility(View.GONE);
            adoptButton.setVisibility(View.VISIBLE);
            if (getPresenter().getBackgroundColor10() != 0) {
                GradientDrawable gradientDrawable = (GradientDrawable) adoptButton.getBackground();
                gradientDrawable.setCornerRadius(getResources().getDimensionPixelOffset(R.dimen.chatBubbleCornersRadius));
                gradientDrawable.setStroke(getResources().getDimensionPixelOffset(R.dimen.hollowButtonStrokeWidth), getPresenter().getBackgroundColor10());
                gradientDrawable.setColor(ContextCompat.getColor(this, R.color.hollow_button_fill_color));
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                adoptButton.setBackgroundDrawable(gradientDrawable);
            }
            continuousSignInGradeText.setVisibility(View.GONE);
            signInText.setVisibility(View.GONE);
            dailyTaskText.setVisibility(View.GONE);
            renameNicknameIcon.setVisibility(View.GONE);
            birthdateText.setVisibility(View.GONE);
            growthValueText.setVisibility(View.GONE);
            nicknameText.setVisibility(View.GONE);
            growthValueTitleText.setVisibility(View.GONE);
            gradeText.setVisibility(View.GONE);
            rankingSeptalLine.setVisibility(View.GONE);
            rankListInfoText.setVisibility(View.GONE);
            if (entity != null) {
                if (entity.getConfigInfo() != null) {
                    JDImageUtils.displayImage(entity.getConfigInfo().getImageUrl(), avatarImage, null, false);
                    adoptStateText.setText(entity.getConfigInfo().getNamePrompt());
                }
            }
        }

        if (getPresenter().hasRankList()) {
            rankListEntranceView.setVisibility(View.VISIBLE);
        } else {
            rankListEntranceView.setVisibility(View.GONE);
        }

        // Example: with a height of 600 px, expand animates 0 to 600 and collapse 600 to 0, each
        // over 400 ms. The shared listeners write every value into infoLayoutParams.height.
        expandAnimator = ValueAnimator.ofInt(0, assistantInfoHeight);
        expandAnimator.setDuration(400);
        expandAnimator.addUpdateListener(expandListener);
        expandAnimator.addListener(expandListener);
        collapseAnimator = ValueAnimator.ofInt(assistantInfoHeight, 0);
        collapseAnimator.setDuration(400);
        collapseAnimator.addUpdateListener(collapseListener);
        collapseAnimator.addListener(collapseListener);

        upgradeRewardAnimator = ObjectAnimator.ofFloat(upgradeRewardBubble, "translationY", 0.0f,
                -getResources().getDimensionPixelSize(R.dimen.upgrade_reward_bubble_scroll_height));
        upgradeRewardAnimator.setDuration(400);
        upgradeRewardAnimator.addListener(new ToggleAnimationListener(this));
    }

    @Override
    public final void handleAdoptResult(AdoptXDResultEntity entity) {
        if (entity.getResCode().equals("0")) {
            adoptGuideView.setVisibility(View.GONE);
            adoptGuideShown = false;
        } else {
            ToastUtils.showToastInCenter(this, (byte) 1, entity.getErrMsg(), 1);
        }
    }

    @Override
    public final void trackButtonClick(int index, String buttonType, String buttonText) {
        JDMtaUtils.onClickWithPageId(this, "JDAI_Buttons_ClickButton", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", index + 1 + "_" + buttonType + "_" + buttonText + "_8", "", "JDAI_INDEX");
    }

    @Override
    public final void trackItemClick(int index, String path, String type) {
        JDMtaUtils.onClickWithPageId(this, path, "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", index + 1 + "_" + type, "", "JDAI_INDEX");
    }

    @Override
    public final void trackEvent(String path, String event) {
        JDMtaUtils.onClickWithPageId(this, path, "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", event, "", "JDAI_INDEX");
    }

    @Override
    public final void onAnotherClick() {
        JDMtaUtils.onClickWithPageId(this, "JDAI_INDEX_Another", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", "", "JDAI_INDEX");
    }

    @Override
    public final void trackProductClick(int index, String path, String productName) {
        JDMtaUtils.onClickWithPageId(this, "JDAI_Product_ProductZone", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", index + 1 + "_" + path + "_" + productName, "", "JDAI_INDEX");
    }

    @Override
    public final void showSkillIntroduction() {
        if (functionViewPager.getVisibility() == View.GONE) {
            skillIntroductionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void shareToPlatform(String eventParam, String pageUrl, String title, String content, String iconUrl) {
        JDMtaUtils.onClickWithPageId(this, "JDAI_INDEX_ShareActivity", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", eventParam, "", "JDAI_INDEX");
        ShareUtil.panel(this, new ShareInfo(pageUrl, title, content, iconUrl, getString(R.string.shareIdentification)));
    }

    @Override
    public final String getTextOfItem(int index) {
        return getPresenter().getActionAt(index);
    }

    @Override
    public final void trackSnorlaxExpo(String skuName) {
        JDMtaUtils.onClickWithPageId(this, "Snorlax_Expo", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", skuName + "_JDAI__", "", "SNORLAX");
    }

    @Override
    public final void trackSnorlaxClick(String skuName, String imgType) {
        JDMtaUtils.onClickWithPageId(this, "Snorlax_Click", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", skuName + "_JDAI___" + imgType, "", "SNORLAX");
    }

    @Override
    public final void trackActivityClick(String name, String pageId, String skuName, int skuCount, String imgType, byte imgIndex) {
        // Fields are joined with "@@@".
        JDMtaUtils.onClickWithPageId(this, "JDAI_INDEX_Activity", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", name + "@@@" + pageId + "@@@" + skuName + "@@@" + skuCount + "@@@" + imgType + "@@@" + imgIndex, "", "JDAI_INDEX");
    }

    @Override
    public final void onMoreProductClick() {
        JDMtaUtils.onClickWithPageId(this, "JDAI_Product_MoreProduct", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", "", "", "JDAI_INDEX");
    }

    @Override
    public final void hidePriceInput() {
        if (fromDepreciate) {
            hideVoiceGuideBubble();
            fromDepreciate = false;
            currencySymbolText.setVisibility(View.GONE);
            expectPriceEdit.setVisibility(View.GONE);
            textInputEdit.setVisibility(View.VISIBLE);
            textInputEdit.requestFocus();
            speakButtonLayout.setVisibility(View.GONE);
            priceInputBackgroundView.setVisibility(View.GONE);
            textInputSwitch.setVisibility(View.GONE);
            voiceInputSwitch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void trackQuickButton(int index, String buttonType) {
        JDMtaUtils.onClickWithPageId(this, "JDAI_INDEX_QuickButton", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", index + 1 + "_" + buttonType, "", "JDAI_INDEX");
    }

    @Override
    public final void onSettingsClick() {
        if (assistantInfoSupernatant.getVisibility() == View.VISIBLE) {
            collapseInfoPanel();
        }
        hideVoiceGuideBubble();
        AdoptSignInInfoEntity entity = getPresenter().getAdoptSignInInfo();
        navigator.openSettingsPage(entity);
        JDMtaUtils.onClickWithPageId(this, "JDAI_INDEX_Settings", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", "", "", "JDAI_INDEX");
    }

    /**
     * Switches to typing: stops an active recording on the presenter, shows and focuses the field,
     * toggles the soft keyboard with HIDE_NOT_ALWAYS and shows the voice switch in place of the
     * text switch.
     */
    @Override
    public final void onKeyboardClick() {
        if (voiceListening) {
            getPresenter().stopSpeak();
        }
        textInputEdit.setVisibility(View.VISIBLE);
        textInputEdit.requestFocus();

        onInputTextChanged();
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        speakButtonLayout.setVisibility(View.GONE);
        hideVoiceGuideBubble();
        voiceInputSwitch.setVisibility(View.VISIBLE);
        textInputSwitch.setVisibility(View.GONE);
        speakingToastView.setVisibility(View.GONE);

        JDMtaUtils.onClickWithPageId(this, "JDAI_INDEX_Keyboard", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", "1", "", "JDAI_INDEX");
    }

    /**
     * Switches back to voice. It leaves price mode if that is active and calls onVoiceInputClick,
     * which starts or stops a recording depending on the gate and the permission. Then it shows
     * the speak area and text switch, hides the text and price fields, and hides the keyboard.
     */
    @Override
    public final void onKeyboardCloseClick() {
        if (fromDepreciate) {
            hidePriceInput();
        }
        hideFunctionPanel();

        onVoiceInputClick();
        hideSendButton();
        showCrossButton();

        speakButtonLayout.setVisibility(View.VISIBLE);
        textInputEdit.setVisibility(View.GONE);

        textInputSwitch.setVisibility(View.VISIBLE);
        voiceInputSwitch.setVisibility(View.GONE);

        currencySymbolText.setVisibility(View.GONE);
        expectPriceEdit.setVisibility(View.GONE);
        textInputEdit.requestFocus();
        priceInputBackgroundView.setVisibility(View.GONE);

        JDMtaUtils.onClickWithPageId(this, "JDAI_INDEX_Keyboard", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", "2", "", "JDAI_INDEX");
        hideSoftInput();

    }


    /**
     * Tracks the tap as index + 1 and the title, so index 0 gives "1_title". A "click" or
     * "command" action echoes the title into the chat first. "command" sends the command as text,
     * "click" goes to the presenter, "click&openApp" sends a click and opens the link, and any
     * other action only opens the link. The action must not be null.
     */
    @Override
    public final void trackFunctionClick(int index) {
        JDMtaUtils.onClickWithPageId(this, "JDAI_INDEX_Function", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", index + 1 + "_" + getPresenter().getExtendFunctionTitle(index), "", "JDAI_INDEX");
        hidePriceInput();

        if ("click".equals(getPresenter().getExtendFunctionAction(index)) || "command".equals(getPresenter().getExtendFunctionAction(index))) {
            appendUserMessage(getPresenter().getExtendFunctionTitle(index));
        }

        if (getPresenter().getExtendFunctionAction(index).equals("command")) {
            getPresenter().sendMessage("text", getPresenter().getExtendFunctionCommand(index), getPresenter().getExtendFunctionRedPointName(index));
            showLoadingIndicator();
        } else if (getPresenter().getExtendFunctionAction(index).equals("click")) {
            getPresenter().onExtendFunctionClick(index);
            showLoadingIndicator();
        } else if (getPresenter().getExtendFunctionAction(index).equals("click&openApp")) {
            getPresenter().sendMessage("click", getPresenter().getExtendFunctionCommand(index), getPresenter().getExtendFunctionRedPointName(index));
            IntelligentAssistantNavigator.openLink(this, getPresenter().getExtendFunctionDest(index));
        } else {
            hideVoiceGuideBubble();
            IntelligentAssistantNavigator.openLink(this, getPresenter().getExtendFunctionDest(index));
        }
    }

    /**
     * Stops playback and cancels speech recognition each time the screen leaves view, and resets
     * the recording UI if it was listening.
     */
    @Override
    protected void onStop() {
        super.onStop();
        getPresenter().stopSpeech();
        getPresenter().cancelSpeak();
        if (voiceListening) {
            volumeRipple.setAnimating(false);
            voiceListening = false;
            speakingToastView.setVisibility(View.GONE);
            showFunctionSwitch();
            speechRecordView.stopRecording();
        }
    }

    @Override
    public final int getWarePageSize() {
        return getPresenter().getWarePageSize();
    }

    @Override
    public final void onExpandUpdate(ValueAnimator animation) {
        infoLayoutParams.height = (Integer) animation.getAnimatedValue();
        infoScrollView.setLayoutParams(infoLayoutParams);
    }

    @Override
    public final void showInfoPanelLayout() {
        headPortraitView.setVisibility(View.GONE);
        pageTitleText.setVisibility(View.VISIBLE);
        assistantInfoSupernatant.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onCollapseUpdate(ValueAnimator animator) {
        infoLayoutParams.height = (Integer) animator.getAnimatedValue();
        infoScrollView.setLayoutParams(infoLayoutParams);
    }

    /**
     * Runs when the panel is closed. The header comes back, the reward bubble returns only if a
     * level-up is still unclaimed, and the adopt guide or ranking overlay requested before the
     * collapse is opened now.
     */
    @Override
    public final void hideInfoPanelLayout() {
        assistantInfoSupernatant.setVisibility(View.GONE);
        infoPanelExpanded = false;
        pageTitleText.setVisibility(View.GONE);
        headPortraitView.setVisibility(View.VISIBLE);
        // getUpgradeRewardInfo is only read when levelUpPending is true, which happens only after
        // reward info with a level-up arrived.
        if (levelUpPending && getPresenter().getUpgradeRewardInfo().isLevelUp()) {
            upgradeRewardBubble.setVisibility(View.VISIBLE);
        } else {
            upgradeRewardBubble.setVisibility(View.GONE);
        }
        if (adoptGuideShown) {
            // Inflates the guide on first use, the same way showAdoptGuide does, but with its own
            // listener classes.
            if (adoptGuideView == null) {
                adoptGuideView = adoptGuideStub.inflate();
                adoptGuideLayout = findViewById(R.id.adoptGuideLayout);
                adoptGuideLayout.setOnTouchListener(new TouchBlockListener(this));
                skipText = adoptGuideView.findViewById(R.id.skip);
                skipText.setOnClickListener(new DismissClickListener(this));
                nameChildText = adoptGuideView.findViewById(R.id.nameChild);
                nameChildText.setOnClickListener(new NameInputShowListener(this));
                inputNameEdit = adoptGuideView.findViewById(R.id.inputName);
                septalLineView = adoptGuideView.findViewById(R.id.septalLine);
                nameRuleText = adoptGuideView.findViewById(R.id.nameRule);
                completeAdoptText = adoptGuideView.findViewById(R.id.completeAdopt);
                completeAdoptText.setOnClickListener(new RenameClickListener(this));
            } else {
                adoptGuideView.setVisibility(View.VISIBLE);
            }
        }
        if (rankingOpenPending) {
            showRankingPanel();
            rankingOpenPending = false;
        }
    }

    @Override
    public final void onNicknameClick() {
        if (getPresenter().getAdoptSignInInfo() != null && getPresenter().getAdoptSignInInfo().getxDInfo() != null) {
            hideVoiceGuideBubble();
            JDMtaUtils.onClickWithPageId(this, "JDAI_INDEX_ChangeNickName", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", "", "JDAI_INDEX");
            collapseInfoPanel();
            navigator.openNicknameEditor(getPresenter().getAdoptSignInInfo().getxDInfo().getNickName());
        }
    }

    /**
     * Places the bubble centred above copyView. Example: left 100, width 200 and bubble width 120
     * give x = 100 + 100 - 60 = 140; top 500 and bubble height 80 give y = 420. A tap copies the
     * URL, and a key press goes to KeyDismissListener.
     */
    @Override
    public final void showCopyBubble(View copyView, String url) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.copy_bubble, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        int windowWidth = getResources().getDimensionPixelOffset(R.dimen.copy_bubble_pop_window_width);
        int windowHeight = getResources().getDimensionPixelOffset(R.dimen.copy_bubble_pop_window_height);

        final int[] tempLocation = {0, 0};
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());// 设置背景后才可以点击外部点击dismiss
        popupWindow.setOutsideTouchable(false);// 不可区域外点击

        copyView.getLocationOnScreen(tempLocation);

        contentView.setOnClickListener(new ClipboardCopyListener(this, url));

        contentView.setOnKeyListener(new KeyDismissListener(this));

        // 显示PopupWindow
        popupWindow.showAtLocation(copyView, Gravity.NO_GRAVITY, tempLocation[0] + copyView.getWidth() / 2 - windowWidth / 2, tempLocation[1] - windowHeight);
    }

    @Override
    public final void openImagePreview(View view, String url, int index, boolean showMark, int width, int height) {
        if (url != null) {
            hideSoftInput();
            Intent i = new Intent(IntelligentAssistantMainActivity.this, SmoothImageActivity.class);
            i.putExtra("imageUrl", url);
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            i.putExtra("locationX", location[0]);
            i.putExtra("locationY", location[1]);
            i.putExtra("isShare", showMark);
            i.putExtra("width", view.getWidth());
            i.putExtra("height", view.getHeight());
            i.putExtra("imageWidth", width);
            i.putExtra("imageHeight", height);
            i.putExtra("disposableUdnableAnim", true);
            i.putExtra("act", getTextOfItem(index));
            startActivity(i);
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public final void onExtendFunctionSelected(ExtendFunctionBean bean) {
        getPresenter().addExtendFunction(bean);
    }

    @Override
    public void upgradeRewardBubbleOnClick(View view) {
        clickedViewId = view.getId();
        levelUpPending = false;
        upgradeRewardBubble.setEnabled(false);
        getPresenter().requestAward();
    }

    @Override
    public final void showUpgradeRewardPopup() {
        upgradeRewardBubble.setEnabled(true);
        upgradeRewardBubble.setVisibility(View.GONE);
        View upgradeRewardView = LayoutInflater.from(this).inflate(R.layout.upgrade_reward_pop_window, null);
        popupWindow = new PopupWindow(upgradeRewardView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        final PopupOutsideClickListener upgradeDismissClickListener = new PopupOutsideClickListener(this);
        SpannableString ss = new SpannableString(getResources().getString(R.string.receive_upgrade_award_lv_with_point) + getPresenter().getUpgradeReward().getLevel());
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(10, true);
        // The first three characters of the combined text are set to 10 dip; the true argument
        // means the size is in dip.
        ss.setSpan(ass, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) upgradeRewardView.findViewById(R.id.level)).setText(ss);
        ((TextView) upgradeRewardView.findViewById(R.id.upgradeInfo)).setText(getPresenter().getUpgradeReward().getTips());
        upgradeRewardView.findViewById(R.id.closePopWindow).setOnClickListener(upgradeDismissClickListener);
        upgradeRewardView.findViewById(R.id.upgradeRewardView).setOnClickListener(upgradeDismissClickListener);
        upgradeRewardView.setOnClickListener(upgradeDismissClickListener);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
                upgradeRewardView.findViewById(R.id.animatorView), "rotation", 0f, 360.0f);
        objectAnimator.setDuration(20000);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatMode(ObjectAnimator.RESTART);
        // One turn takes 20 s, and Integer.MAX_VALUE repeats keep it turning for as long as the
        // popup is open.
        objectAnimator.setRepeatCount(Integer.MAX_VALUE);
        upgradeRewardView.setOnKeyListener(new PopupBackKeyListener(this));
        popupWindow.showAtLocation(upgradeRewardView, Gravity.CENTER, 0, 0);
        objectAnimator.start();

        playSoundEffect(R.raw.ia_sound_upgradereward);
        // The tracking event depends on whether the bubble or the icon asked, and carries level
        // and tips joined with "_".
        if (clickedViewId == R.id.upgradeRewardBubble) {
            JDMtaUtils.onClickWithPageId(this, "JDAI_INDEX_LvReward", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", getPresenter().getUpgradeReward().getLevel() + "_" + getPresenter().getUpgradeReward().getTips(), "JDAI_INDEX");
        } else {
            JDMtaUtils.onClickWithPageId(this, "JDAI_INDEX_LvGift", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", getPresenter().getUpgradeReward().getLevel() + "_" + getPresenter().getUpgradeReward().getTips(), "JDAI_INDEX");
        }
    }

    @Override
    public final void showUpgradeRewardFailed() {
        // levelUpPending is set just before the check, so the bubble's visibility here depends
        // only on isLevelUp. A failure title is then added to the chat, flushed and spoken.
        levelUpPending = true;
        upgradeRewardBubble.setEnabled(true);
        if (levelUpPending && getPresenter().getUpgradeRewardInfo().isLevelUp()) {
            upgradeRewardBubble.setVisibility(View.VISIBLE);
        } else {
            upgradeRewardBubble.setVisibility(View.GONE);
        }

        ChatMessageEntity message = IntelligentAssistantPresenter.createTitleMessage(getResources().getString(R.string.receive_upgrade_award_failed));
        getPresenter().addChatMessage(message);
        refreshChatMessages();
        getPresenter().speakText(getResources().getString(R.string.receive_upgrade_award_failed));
    }

    @Override
    public void upgradeRewardIconClick(View view) {
        clickedViewId = view.getId();
        levelUpPending = false;
        collapseInfoPanel();
        getPresenter().requestAward();
    }

    @Override
    public final void onSpeakFinished() {
        // The voice input waits for the last recording to end before it takes the next tap.
        canStartVoice = true;
    }

    @Override
    public final void showInitSdkFailed() {
        ToastUtils.showToast(this, getResources().getString(R.string.init_sdk_failed));
    }

    @Override
    public final void hideNewSkillNotice() {
        expressNewsLayout.setVisibility(View.GONE);
        JDMtaUtils.onClickWithPageId(this, "JDAI_INDEX_NewSkillNoticeClose", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", "", "JDAI_INDEX");
    }

    @Override
    public final void trackEntryClick(String path, String eventParam, String type) {
        JDMtaUtils.onClickWithPageId(this, path, "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", eventParam, type, "JDAI_INDEX");
    }

    @Override
    public final JDJSONObject getShareInfo() {
        return shareInfo;
    }

    @Override
    public final void setShareInfo(JDJSONObject shareInfo) {
        this.shareInfo = shareInfo;
    }

    @Override
    public final void setNumericInput() {
        textInputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public final void setTextInput() {
        textInputEdit.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes things in this order: the function pager, then an active recording, which is
        // stopped and sent, then a visible ranking overlay. Only when none of them applies does
        // the key reach the base class, and so finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (functionViewPager.getVisibility() == View.VISIBLE) {
                hideFunctionPanel();
                showFunctionSwitch();
                return true;
            } else if (voiceListening) {
                getPresenter().stopSpeak();
                onVoiceSendClick();

                return true;
            } else if (rankingSupernatantView != null && rankingSupernatantView.getVisibility() == View.VISIBLE) {
                closeRankingPanel();

                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the sound player, cancels the timer, and unregisters both receivers registered
        // in onCreate.
        super.onDestroy();
        if (soundPlayer != null) {
            soundPlayer.stop();
            soundPlayer.release();
        }
        if (messageTimer != null) {
            messageTimer.cancel();
            messageTimer = null;
        }
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }

        getPresenter().unregisterVolumeReceiver();
    }

    private void playSoundEffect(int resId) {
        boolean flag;
        // There is no break inside the if. For depreciateNotification and arrivalGoods with a
        // stored play setting, control falls into default and uses isVoicePlayable; without one,
        // it uses isOpenVoice.
        switch (getPresenter().getFrom()) {
            case "depreciateNotification":
            case "arrivalGoods":
                if (!getPresenter().hasPlaySetting()) {
                    flag = getPresenter().isOpenVoice();
                    break;
                }
            default:
                flag = getPresenter().isVoicePlayable();
                break;
        }
        // Any earlier player is stopped and released before a new one is created, so at most one
        // is held. The resource entry name is tracked with each sound.
        if (flag) {
            if (soundPlayer != null) {
                soundPlayer.stop();
                soundPlayer.release();
            }
            soundPlayer = MediaPlayer.create(this, resId);
            soundPlayer.start();
            JDMtaUtils.onClickWithPageId(this, "JDAI_INDEX_SoundEffectAuto", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", getResources().getResourceEntryName(resId), "JDAI_INDEX");
        }
    }

    /**
     * Called from onCreate, setVoiceEnabled and after a network reconnect.
     */
    public final void handleLaunchBundle(Bundle bundle) {
        if (bundle != null) {
            String from = bundle.getString("from");
            if (!TextUtils.isEmpty(from)) {
                // homePage, search and logisticsDetails are skipped on purpose, since
                // refreshPageData or setVoiceEnabled initializes them. Every other non-empty
                // source goes straight to initFromBundle. A null bundle or an empty source does
                // nothing.
                switch (from) {
                    case "homePage":
                    case "search":
                    case "logisticsDetails":
                        break;
                    default:
                        getPresenter().initFromBundle(bundle);
                        break;
                }
            }
        }
    }

    public final void setVoiceEnabled(boolean enabled) {
        // handleLaunchBundle skips the three dialog sources, so the initFromBundle at the end is
        // what initializes them. A null launchExtras reaches initFromBundle as null. Storing false
        // stops the dialog in refreshPageData from appearing again.
        if (launchExtras != null) {
            handleLaunchBundle(launchExtras);
        }
        getPresenter().setSpeechEnabled(enabled);
        updateTrumpetIcon();
        // 修改这个开关的值
        putBooleanToPreference("IntelligentAssistantShowVoiceSwitch", false);
        getPresenter().initFromBundle(launchExtras);
    }

    @Override
    public final void showNewFunctionNotice() {
        int delay = 10000;
        if (getPresenter().getFrom().equals("homePage") || getPresenter().getFrom().equals("search")) {
            if (getPresenter().getNewFunctionNotice() != null && !newFunctionNoticeShown
                    && !TextUtils.isEmpty(getPresenter().getNewFunctionNotice().getConfigTime())
                    && !getPresenter().getNewFunctionNotice().getConfigTime()
                    .equals(getStringFromPreference("NewFunctionNoticeConfigTime", ""))) {

                barrageView.requestStop();
                expressNewsLayout.setVisibility(View.VISIBLE);
                expressNewsContentText.setText(getPresenter().getNewFunctionNotice().getFunNoticeContent());
                putStringToPreference("NewFunctionNoticeConfigTime", getPresenter().getNewFunctionNotice().getConfigTime());
            }

            if (firstConfigCheck) {
                firstConfigCheck = false;
                messageTimer = new Timer();
                if (!TextUtils.isEmpty(getPresenter().getActSendingWordsTime())) {
                    try {
                        // The config time is in seconds, so "5" gives 5000 ms. A value that does
                        // not parse keeps the 10000 ms default.
                        delay = Integer.parseInt(getPresenter().getActSendingWordsTime()) * 1000;
                    } catch (NumberFormatException e) {
                        if (Log.D) {
                            e.printStackTrace();
                        }
                    }
                }
                getPresenter().onGuideScheduled();
                messageTimer.schedule(new PushExposureTask(this), delay);
            }
        }
    }

    /**
     * Watches connectivity broadcasts. It reloads info, config and launch data only when a wifi or
     * mobile connection comes back after a broadcast that was not a live connection.
     */
    final class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                final NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                if (networkInfo != null) {
                    // A connected and available network of any other type leaves networkConnected
                    // as it was; every other state clears it. A broadcast without network info is
                    // ignored.
                    if (NetworkInfo.State.CONNECTED == networkInfo.getState() && networkInfo.isAvailable()) {
                        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                            if (!networkConnected) {
                                networkConnected = true;
                                getPresenter().requestAssistantInfo();
                                getPresenter().requestXdConfig();
                                handleLaunchBundle(launchExtras);
                            }
                        }
                    } else {
                        networkConnected = false;
                    }
                }
            }
        }
    }

}
