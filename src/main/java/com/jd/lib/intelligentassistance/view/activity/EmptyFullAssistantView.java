package com.jd.lib.intelligentassistance.view.activity;

import android.animation.ValueAnimator;
import android.view.View;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.intelligentassistance.model.entity.AdoptSignInInfoEntity;
import com.jd.lib.intelligentassistance.model.entity.AdoptXDResultEntity;
import com.jd.lib.intelligentassistance.model.entity.ExtendFunctionBean;
import com.jd.lib.intelligentassistance.view.ChatActionHandler;

/**
 * No-op chat handler: every callback is ignored and no request, voice, dialog or tracking call has
 * any effect.
 */
public final class EmptyFullAssistantView implements ChatActionHandler {
    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {

    }

    @Override
    public void sendRequest(String input, String source, String refer) {

    }

    @Override
    public void onClearChat() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onVoiceStart() {

    }

    @Override
    public void onVoiceStop() {

    }

    @Override
    public void onAdoptStart() {

    }

    @Override
    public void onAdoptEnd() {

    }

    @Override
    public void onSignIn() {

    }

    @Override
    public void onTaskClick() {

    }

    @Override
    public void onPageChanged() {

    }

    @Override
    public void onUpgradeClick() {

    }

    @Override
    public void onRetryClick() {

    }

    @Override
    public void onResumeChat() {

    }

    @Override
    public void onPauseChat() {

    }

    @Override
    public void onFinishChat() {

    }

    @Override
    public void onShowTips() {

    }

    @Override
    public void onHideTips() {

    }

    @Override
    public void onSkillClick() {

    }

    @Override
    public void onShareClick() {

    }

    @Override
    public void onBirthdayClick() {

    }

    @Override
    public void onMallClick() {

    }

    @Override
    public void onBubbleClick() {

    }

    @Override
    public void onEmojiClick() {

    }

    @Override
    public void onAvatarClick() {

    }

    @Override
    public void onNicknameEdit() {

    }

    /**
     * Always returns 0 as the play mode.
     */
    @Override
    public int getPlayMode() {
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

    @Override
    public void onNameInputChanged() {

    }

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
     * Always reports the handler as not retained.
     */
    @Override
    public boolean isRetain() {
        return false;
    }

    @Override
    public void appendUserMessage(String text) {

    }

    /**
     * Status changes are ignored, so state-dependent UI never updates.
     */
    @Override
    public void onStatusChanged(byte status) {

    }

    @Override
    public void showSignInInfo(AdoptSignInInfoEntity entity) {

    }

    @Override
    public void showAdoptResult(AdoptXDResultEntity entity) {

    }

    @Override
    public void showResultDialog(int signInDays, String gainPum, String gainExp) {

    }

    @Override
    public void showErrorDialog(int code, String title, String msg) {

    }

    @Override
    public void showDialog(String msg, String leftButton) {

    }

    @Override
    public void onUnbind() {

    }

    @Override
    public void showTipDialog(int signInDays, String gainPum, String gainExp) {

    }

    @Override
    public void onRefreshInfo() {

    }

    @Override
    public void onSelectItem(int pos) {

    }

    @Override
    public void onDailyTaskClick() {

    }

    @Override
    public void showUserInfo(String nickName, String pumCurrent, String pumTotal, String expTitle, String expInfo) {

    }

    /**
     * Always returns null; callers must handle a missing item text for any position.
     */
    @Override
    public String getTextOfItem(int pos) {
        return null;
    }

    /**
     * Tracking calls are dropped, so no exposure or click is recorded.
     */
    @Override
    public void trackSnorlaxExpo(String modelId) {

    }

    @Override
    public void trackSnorlaxClick(String modelId, String clickId) {

    }

    @Override
    public void showAdoptDetail(String nickName, String pumCurrent, String pumTotal, int signInDays, String expTitle, byte status) {

    }

    @Override
    public void onSkillEnter() {

    }

    @Override
    public void onAdoptSuccess() {

    }

    @Override
    public void onAdoptStatusChanged(int signInDays, String msg) {

    }

    @Override
    public void onBackClick() {

    }

    @Override
    public void onKeyboardClick() {

    }

    @Override
    public void onKeyboardCloseClick() {

    }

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

    @Override
    public void showBubble(View anchor, String content) {

    }

    @Override
    public void onFunctionSelected(ExtendFunctionBean entity) {

    }

    @Override
    public void upgradeRewardBubbleOnClick(View view) {

    }

    @Override
    public void onSwitchFunction() {

    }

    @Override
    public void showFunctionGuide(View anchor, String content, int offsetX, boolean isUp, int arrowOffset, int gravity) {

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

    @Override
    public void showSkillResult(String category, String title, String content) {

    }

    @Override
    public void onRankingClick(int signInDays) {

    }

    /**
     * Always returns null; callers must handle missing share info.
     */
    @Override
    public JDJSONObject getShareInfo() {
        return null;
    }

    @Override
    public void showShareInfo(JDJSONObject entity) {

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
}
