/*
 * Dispatches clicks on the main assistant page to the screen by view id, with one
 * ChatActionHandler call per id. The ids cover navigation, voice and text input, tasks, ranking,
 * sharing, settings and notice bubbles. Only the first matching branch runs, and ids not listed do
 * nothing.
 */
package com.jd.lib.intelligentassistance.view.listener;

import android.view.View;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.view.ChatActionHandler;

public final class MainPageClickListener implements View.OnClickListener {

    private ChatActionHandler screen;

    public MainPageClickListener(ChatActionHandler screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        // The id is read once and each id appears in only one branch, so branch order does not
        // change which handler runs.
        int id = view.getId();
        if (id == R.id.back) {
            screen.onCloseRequest();
        } else if (id == R.id.cross) {
            screen.onVoiceCancel();
        } else if (id == R.id.signIn) {
            screen.onSignInClick();
        } else if (id == R.id.dailyTask) {
            screen.onDailyTaskClick();
        } else if (id == R.id.grade) {
            screen.onExpClick();
        } else if (id == R.id.adopt) {
            screen.onAdoptGuideRequest();
        }  else if(id == R.id.pageTopHeadPortrait){
            screen.onTitleClick();
        } else if(id == R.id.assistantInfoSupernatant){
            screen.collapseInfoPanel();
        } else if (id == R.id.extendFunctionAreaSwitch) {
            screen.onMoreFunctionsClick();
        } else if (id == R.id.videoSwitch) {
            screen.onVoiceToggleClick();
        } else if (id == R.id.textMessageSend) {
            screen.onTextSend();
        } else if (id == R.id.share) {
            screen.onShareClick();
        } else if (id == R.id.setting) {
            screen.onSettingsClick();
        } else if (id == R.id.rankListEntrance) {
            screen.onRankingEntryClick();
        } else if (id == R.id.assistantRankingListSupernatantBackground ||
                id == R.id.assistantRankingListSupernatantClose) {
            screen.closeRankingPanel();
        } else if (id == R.id.voiceInputSwitch) {
            screen.onKeyboardCloseClick();
        } else if (id == R.id.textInputSwitch) {
            screen.onKeyboardClick();
        } else if (id == R.id.myRoger) {
            screen.onEntranceGuideClose();
        } else if (id == R.id.entranceIndicate) {
            // no action for this view
        } else if(id == R.id.rename_nickname){
            screen.onNicknameClick();
        } else if(id == R.id.skillIntroduction){
            screen.onXdSkillClick();
        } else if(id == R.id.bubbleTextView){
            screen.hideVoiceGuideBubble();
        } else if (id == R.id.upgradeRewardBubble){
            // The upgrade reward bubble and icon handlers receive the clicked view itself, unlike
            // the other branches, which pass nothing.
            screen.upgradeRewardBubbleOnClick(view);
        } else if (id ==R.id.currentUseLevel){
            screen.onViewExpClick();
        } else if(id == R.id.expressNews){
            // no action for this view
        } else if(id == R.id.expressNewsClose){
            screen.hideNewSkillNotice();
        } else if (id == R.id.upgradeRewardIcon){
            screen.upgradeRewardIconClick(view);
        }
    }
}
