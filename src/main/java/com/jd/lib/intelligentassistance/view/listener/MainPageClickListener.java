package com.jd.lib.intelligentassistance.view.listener;

import android.view.View;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.view.ChatActionHandler;

public final class MainPageClickListener implements View.OnClickListener {

    private ChatActionHandler presenter;

    public MainPageClickListener(ChatActionHandler presenter) {
        this.presenter = presenter;
    }

    /**
     * Routes clicks by view id, and ids not listed do nothing. Only the first matching branch
     * runs, so each id needs exactly one branch.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            presenter.onCloseRequest();
        } else if (id == R.id.cross) {
            presenter.onVoiceCancel();
        } else if (id == R.id.signIn) {
            presenter.onSignInClick();
        } else if (id == R.id.dailyTask) {
            presenter.onDailyTaskClick();
        } else if (id == R.id.grade) {
            presenter.onExpClick();
        } else if (id == R.id.adopt) {
            presenter.onAdoptGuideRequest();
        }  else if(id == R.id.pageTopHeadPortrait){
            presenter.onTitleClick();
        } else if(id == R.id.assistantInfoSupernatant){
            presenter.collapseInfoPanel();
        } else if (id == R.id.extendFunctionAreaSwitch) {
            presenter.onMoreFunctionsClick();
        } else if (id == R.id.videoSwitch) {
            presenter.onVoiceToggleClick();
        } else if (id == R.id.textMessageSend) {
            presenter.onTextSend();
        } else if (id == R.id.share) {
            presenter.onShareClick();
        } else if (id == R.id.setting) {
            presenter.onSettingsClick();
        } else if (id == R.id.rankListEntrance) {
            presenter.onRankingEntryClick();
        } else if (id == R.id.assistantRankingListSupernatantBackground ||
                id == R.id.assistantRankingListSupernatantClose) {
            presenter.closeRankingPanel();
        } else if (id == R.id.voiceInputSwitch) {
            // The voice input switch leads to onKeyboardCloseClick rather than a voice-specific
            // handler.
            presenter.onKeyboardCloseClick();
        } else if (id == R.id.textInputSwitch) {
            presenter.onKeyboardClick();
        } else if (id == R.id.myRoger) {
            presenter.onEntranceGuideClose();
        } else if (id == R.id.entranceIndicate) {
            // no action for this view
        } else if(id == R.id.rename_nickname){
            presenter.onNicknameClick();
        } else if(id == R.id.skillIntroduction){
            presenter.onXdSkillClick();
        } else if(id == R.id.bubbleTextView){
            presenter.hideVoiceGuideBubble();
        } else if (id == R.id.upgradeRewardBubble){
            // The two upgrade reward handlers receive the clicked view. Every other handler takes
            // no arguments.
            presenter.upgradeRewardBubbleOnClick(view);
        } else if (id ==R.id.currentUseLevel){
            presenter.onViewExpClick();
        } else if(id == R.id.expressNews){
            // no action for this view
        } else if(id == R.id.expressNewsClose){
            presenter.hideNewSkillNotice();
        } else if (id == R.id.upgradeRewardIcon){
            presenter.upgradeRewardIconClick(view);
        }
    }
}
