/*
 * No-op ChatActionHandler for the chat screen: every void method has an empty body, isRetain and
 * getWarePageSize return false and 0, and getTextOfItem and getShareInfo return null. Callers can
 * keep invoking the interface through this object without a null check, and none of the calls
 * affects the UI, requests or tracking.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.animation.ValueAnimator;
import android.view.View;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.intelligentassistance.model.entity.AdoptSignInInfoEntity;
import com.jd.lib.intelligentassistance.model.entity.AdoptXDResultEntity;
import com.jd.lib.intelligentassistance.model.entity.ExtendFunctionBean;
import com.jd.lib.intelligentassistance.view.ChatActionHandler;

public final class EmptyFullAssistantView implements ChatActionHandler {
    /**
     * The input, source and refer values are dropped, so no request is sent and no reply arrives.
     */
    @Override
    public void sendRequest(String input, String source, String refer) {

    }

    @Override
    public void onShareClick() {

    }

    /**
     * Page size is 0 here; a caller that divides by it or loops up to it must treat zero as empty.
     */
    @Override
    public int getWarePageSize() {
        return 0;
    }

    @Override
    public void openUrl(String url) {

    }

    @Override
    public void showAdoptGuide() {

    }

    @Override
    public void collapseInfoPanel() {

    }

    @Override
    public void onInputTextChanged() {

    }

    /**
     * Height changes, including 0, cause no layout work.
     */
    @Override
    public void onKeyboardHeightChanged(int height) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showToast(String message) {

    }


    /**
     * Always false; this object keeps no state that could change the answer.
     */
    @Override
    public boolean isRetain() {
        return false;
    }

    /**
     * The text is not added to any message list.
     */
    @Override
    public void appendUserMessage(String text) {

    }


    @Override
    public void updateAdoptInfo(AdoptSignInInfoEntity entity) {

    }

    @Override
    public void handleAdoptResult(AdoptXDResultEntity entity) {

    }

    @Override
    public void onDailyTaskClick() {

    }

    /**
     * Null for every pos, so a caller using the result must check for null rather than an empty
     * string.
     */
    @Override
    public String getTextOfItem(int pos) {
        return null;
    }


    @Override
    public void trackSnorlaxExpo(String modelId) {

    }

    @Override
    public void trackSnorlaxClick(String modelId, String clickId) {

    }

    @Override
    public void onKeyboardClick() {

    }

    @Override
    public void onKeyboardCloseClick() {

    }

    /**
     * Animator frames are ignored here; this method neither stops nor cancels the animator.
     */
    @Override
    public void onExpandUpdate(ValueAnimator animator) {

    }

    @Override
    public void hideInfoPanelLayout() {

    }

    @Override
    public void onCollapseUpdate(ValueAnimator animator) {

    }

    @Override
    public void showInfoPanelLayout() {

    }

    @Override
    public void onNicknameClick() {

    }

    @Override
    public void hideVoiceGuideBubble() {

    }

    /**
     * No bubble is shown at the anchor, and a null anchor or content does no harm because neither
     * is read.
     */
    @Override
    public void showCopyBubble(View anchor, String content) {

    }

    @Override
    public void onExtendFunctionSelected(ExtendFunctionBean entity) {

    }

    @Override
    public void upgradeRewardBubbleOnClick(View view) {

    }

    @Override
    public void showUpgradeRewardFailed() {

    }

    @Override
    public void upgradeRewardIconClick(View view) {

    }

    @Override
    public void showInitSdkFailed() {

    }

    @Override
    public void hideNewSkillNotice() {

    }

    /**
     * Returns null even after setShareInfo, because that setter keeps nothing.
     */
    @Override
    public JDJSONObject getShareInfo() {
        return null;
    }

    /**
     * The entity is discarded; there is no field to hold it.
     */
    @Override
    public void setShareInfo(JDJSONObject entity) {

    }

    @Override
    public void showNewFunctionNotice() {

    }

    @Override
    public void setNumericInput() {

    }

    @Override
    public void setTextInput() {

    }

    @Override
    public void onPriceInputChanged() {

    }

    @Override
    public void updateRewardAndEggs() {

    }

    @Override
    public void scrollChatToBottom() {

    }

    /**
     * No message is removed, and the index is never checked against a range because it is not
     * used.
     */
    @Override
    public void removeMessageAt(int index) {

    }

    @Override
    public void updateRankingList() {

    }

    @Override
    public void closeRankingPanel() {

    }

    @Override
    public void onRankingEntryClick() {

    }

    @Override
    public void onRankingClick() {

    }

    @Override
    public void showChatView() {

    }

    @Override
    public void refreshPageData() {

    }

    @Override
    public void onVoiceSendClick() {

    }

    @Override
    public void onEntranceGuideClose() {

    }

    @Override
    public void onVoiceInputClick() {

    }

    /**
     * The close request is ignored.
     */
    @Override
    public void onCloseRequest() {

    }

    @Override
    public void onTextInputClick() {

    }

    @Override
    public void onTextInputFocus() {

    }

    @Override
    public void onVoiceCancel() {

    }

    @Override
    public void onSignInClick() {

    }

    @Override
    public void onExpClick() {

    }

    @Override
    public void onViewExpClick() {

    }

    @Override
    public void onAdoptGuideRequest() {

    }

    @Override
    public void onXdSkillClick() {

    }

    @Override
    public void onTitleClick() {

    }

    @Override
    public void onMoreFunctionsClick() {

    }

    @Override
    public void onVoiceToggleClick() {

    }

    @Override
    public void onTextSend() {

    }

    @Override
    public void initLoadingAnimation() {

    }

    /**
     * The amplitude byte, which may be negative, is ignored.
     */
    @Override
    public void setRippleAmplitude(byte amplitude) {

    }

    /**
     * None of the track methods, this one included, sends an MTA event, so nothing is counted
     * while this stub is in use.
     */
    @Override
    public void trackButtonClick(int index, String buttonType, String buttonText) {

    }

    @Override
    public void trackItemClick(int index, String path, String type) {

    }

    @Override
    public void trackEvent(String path, String event) {

    }

    @Override
    public void onAnotherClick() {

    }

    @Override
    public void trackProductClick(int index, String path, String productName) {

    }

    @Override
    public void showSkillIntroduction() {

    }

    /**
     * All five share arguments are ignored and nothing is shared.
     */
    @Override
    public void shareToPlatform(String eventParam, String pageUrl, String title, String content, String iconUrl) {

    }

    @Override
    public void trackActivityClick(String name, String pageId, String skuName, int skuCount, String imgType, byte imgIndex) {

    }

    @Override
    public void onMoreProductClick() {

    }

    @Override
    public void hidePriceInput() {

    }

    @Override
    public void trackQuickButton(int index, String buttonType) {

    }

    @Override
    public void onSettingsClick() {

    }

    @Override
    public void trackFunctionClick(int index) {

    }

    /**
     * No preview opens; view, url, index, mark flag and size are unused.
     */
    @Override
    public void openImagePreview(View view, String url, int index, boolean showMark, int width, int height) {

    }

    @Override
    public void showUpgradeRewardPopup() {

    }

    @Override
    public void trackEntryClick(String path, String eventParam, String type) {

    }

    /**
     * The end of speech is ignored too.
     */
    @Override
    public void onSpeakFinished() {

    }
}
