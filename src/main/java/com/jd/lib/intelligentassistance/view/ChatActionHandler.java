/*
 * Contract between the chat page presenter and the page: the presenter and on-page controls call
 * these methods, and the implementing page carries them out. The methods fall into three groups:
 * reactions to user actions such as the on...Click methods, view updates such as showing or hiding
 * panels and bubbles, and tracking calls that report clicks and exposures with an index, path and
 * type. getTextOfItem, getWarePageSize and getShareInfo return values to the caller, and
 * setShareInfo pairs with getShareInfo so that share data is kept on the page.
 */
package com.jd.lib.intelligentassistance.view;

import android.animation.ValueAnimator;
import android.view.View;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.intelligentassistance.model.entity.AdoptSignInInfoEntity;
import com.jd.lib.intelligentassistance.model.entity.AdoptXDResultEntity;
import com.jd.lib.intelligentassistance.model.entity.ExtendFunctionBean;
import com.weltetia.cleanmvp.presenter.IBaseUI;

/**
 * 聊天页面：presenter 与页面上的控件回调页面的方法
 */
public interface ChatActionHandler extends IBaseUI {

    void collapseInfoPanel();

    void onInputTextChanged();

    void onPriceInputChanged();

    void onKeyboardHeightChanged(int soft);

    void hideVoiceGuideBubble();

    void updateRewardAndEggs();

    void scrollChatToBottom();

    /**
     * The index is a position in the message list. The contract sets no range, so an
     * implementation must decide what to do with an index outside the list.
     */
    void removeMessageAt(int index);

    /**
     * All three arguments are plain strings, and the contract does not say which of them may be
     * null or empty.
     */
    void sendRequest(String action, String extension, String redDotName);

    void updateRankingList();

    void closeRankingPanel();

    void onRankingEntryClick();

    void onRankingClick();

    void showAdoptGuide();

    void onShareClick();

    void showChatView();

    void refreshPageData();

    void onVoiceSendClick();

    void onEntranceGuideClose();

    void onVoiceInputClick();

    void onCloseRequest();

    void onTextInputClick();

    void onTextInputFocus();

    void onVoiceCancel();

    void onSignInClick();

    void onDailyTaskClick();

    void onExpClick();

    void onViewExpClick();

    void onAdoptGuideRequest();

    void onXdSkillClick();

    void onTitleClick();

    void onMoreFunctionsClick();

    void onVoiceToggleClick();

    void openUrl(String buyUrl);

    void onTextSend();

    void initLoadingAnimation();

    void appendUserMessage(String text);

    /**
     * The amplitude is a byte, so it ranges from -128 to 127; an implementation scaling it must
     * allow for negative values.
     */
    void setRippleAmplitude(byte amplitude);

    void updateAdoptInfo(AdoptSignInInfoEntity entity);

    void handleAdoptResult(AdoptXDResultEntity entity);

    void trackButtonClick(int index, String buttonType, String buttonText);

    void trackItemClick(int index, String path, String type);

    void trackEvent(String path, String event);

    void onAnotherClick();

    void trackProductClick(int index, String path, String productName);

    void showSkillIntroduction();

    void shareToPlatform(String eventParam, String pageUrl, String title, String content, String iconUrl);

    /**
     * Returns text for the given position; the contract does not say what happens for an
     * out-of-range index.
     */
    String getTextOfItem(int index);

    void trackSnorlaxExpo(String skuName);

    void trackSnorlaxClick(String skuName, String imgType);

    /**
     * imgIndex is a byte, unlike the int index used by the other tracking calls, so its range is
     * -128 to 127.
     */
    void trackActivityClick(String name, String pageId, String skuName, int skuCount, String imgType, byte imgIndex);

    void onMoreProductClick();

    void hidePriceInput();

    void trackQuickButton(int index, String buttonType);

    void onSettingsClick();

    void onKeyboardClick();

    void onKeyboardCloseClick();

    void trackFunctionClick(int index);

    int getWarePageSize();

    /**
     * Called with the running ValueAnimator on each frame of the expand animation; an
     * implementation reads the current value with getAnimatedValue.
     */
    void onExpandUpdate(ValueAnimator animation);

    void showInfoPanelLayout();

    /**
     * The collapse counterpart of onExpandUpdate, called once per animation frame with the running
     * animator.
     */
    void onCollapseUpdate(ValueAnimator animator);

    void hideInfoPanelLayout();

    void onNicknameClick();

    void showCopyBubble(View copyView, String url);

    void openImagePreview(View view, String url, int index, boolean showMark, int width, int height);

    void onExtendFunctionSelected(ExtendFunctionBean bean);

    void upgradeRewardBubbleOnClick(View view);

    void showUpgradeRewardPopup();

    void showUpgradeRewardFailed();

    void upgradeRewardIconClick(View view);

    void showInitSdkFailed();

    void hideNewSkillNotice();

    void trackEntryClick(String path, String eventParam, String type);

    JDJSONObject getShareInfo();

    /**
     * Replaces the share data that getShareInfo returns afterwards.
     */
    void setShareInfo(JDJSONObject shareInfo);

    void setNumericInput();

    void setTextInput();

    void showNewFunctionNotice();

    void onSpeakFinished();
}
