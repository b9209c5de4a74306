/*
 * Holds the assistant page's in-memory data (chat messages, pending messages, rank, reward, egg,
 * sign-in and product fields) and works out voice playback from the shared preferences that
 * PreferenceState opens. The play decisions combine three stored values, isPlay,
 * voiceControlIsSwichType and voiceReportControl, with the ring stream volume from the
 * AudioManager fetched in the constructor. Writes of the play flag and page source go through the
 * parent to preferences, so other states reading the same file see them. The three lists start
 * empty and the config starts as a default instance.
 */
package com.jd.lib.intelligentassistance.model.state;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;

import com.jd.lib.intelligentassistance.model.entity.AdoptSignInInfoEntity;
import com.jd.lib.intelligentassistance.model.entity.AdoptXDResultEntity;
import com.jd.lib.intelligentassistance.model.entity.ChatMessageDataEntity;
import com.jd.lib.intelligentassistance.model.entity.ChatMessageEntity;
import com.jd.lib.intelligentassistance.model.entity.EggsInfoEntity;
import com.jd.lib.intelligentassistance.model.entity.IntelligentAssistantConfigEntity;
import com.jd.lib.intelligentassistance.model.entity.RankInfoResult;
import com.jd.lib.intelligentassistance.model.entity.UpgradeRewardEntity;
import com.jd.lib.intelligentassistance.model.entity.UpgradeRewardInfoEntity;

import java.util.ArrayList;
import java.util.List;

public final class AssistantState extends PreferenceState {

    /**
     * Fetched once in the constructor and read only for the ring stream volume in isVoicePlayable.
     */
    private AudioManager audioManager;
    /**
     * Overwritten by isVoicePlayable, isRingReport and updatePlaying, so it holds whichever ran
     * last.
     */
    private boolean playing;
    /**
     * 聊天消息
     */
    private List<ChatMessageEntity> messages = new ArrayList<>();
    private List<ChatMessageEntity> pendingMessages = new ArrayList<>();

    private List<ChatMessageDataEntity> messageData = new ArrayList<>();

    /**
     * 排名信息
     */
    private RankInfoResult rankInfo;

    private String lastFunction;

    /**
     * 升级奖励信息
     */
    private UpgradeRewardInfoEntity upgradeRewardInfo;

    /**
     * 蛋信息
     */
    private EggsInfoEntity eggsInfo;

    /**
     * 签到信息
     */
    private AdoptSignInInfoEntity signInInfo;

    private byte voiceVolume = -127;

    /**
     * 页面来源
     */
    private String pageSourceText;

    private String sku;
    private String currentPrice;
    private String orderId;
    private UpgradeRewardEntity upgradeReward;
    private byte subscribeState;
    private String resCode;

    /**
     * 配置
     */
    private IntelligentAssistantConfigEntity config = new IntelligentAssistantConfigEntity();
    /**
     * Cached copy of the voiceReportControl preference, refreshed only when a play check gets past
     * its first test.
     */
    private int voiceReportControl;
    private AdoptXDResultEntity xdResult;

    /**
     * The context must supply the audio service; it also goes to PreferenceState for preference
     * access.
     */
    public AssistantState(Context context) {
        super(context);
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void clearState(int type) {

    }


    public final String getLastFunction() {
        return lastFunction;
    }

    public final void setLastFunction(String lastFunction) {
        this.lastFunction = lastFunction;
    }

    public final RankInfoResult getRankData() {
        return rankInfo;
    }

    public final void setRankInfo(RankInfoResult rankInfo) {
        this.rankInfo = rankInfo;
    }

    public final UpgradeRewardInfoEntity getUpgradeRewardInfo() {
        return upgradeRewardInfo;
    }

    public final void setUpgradeRewardInfo(UpgradeRewardInfoEntity upgradeRewardInfo) {
        this.upgradeRewardInfo = upgradeRewardInfo;
    }

    /**
     * Returns the act of the message at position, or an empty string when position is negative or
     * past the end, e.g. position 3 on a 3-item list.
     */
    public final String getActionAt(int position) {
        if (position >= 0 && position < messages.size()) {
            return messages.get(position).getAct();
        }
        return "";
    }

    public final List<ChatMessageEntity> getPendingMessages() {
        return pendingMessages;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show here.
     */
    public final void setPendingMessages(List<ChatMessageEntity> pendingMessages) {
        this.pendingMessages = pendingMessages;
    }

    public final EggsInfoEntity getEggsInfo() {
        return eggsInfo;
    }

    public final void setEggsInfo(EggsInfoEntity eggsInfo) {
        this.eggsInfo = eggsInfo;
    }

    public final AdoptSignInInfoEntity getSignInInfo() {
        return signInInfo;
    }

    public final void setSignInInfo(AdoptSignInInfoEntity signInInfo) {
        this.signInInfo = signInInfo;
    }



    /**
     * True once isPlay has been written, whatever its value.
     */
    public final boolean hasPlaySetting() {
        return getPreferences().contains("isPlay");
    }

    /**
     * Starts from isPlay (default true); only when playing and voiceControlIsSwichType is false
     * does the report control count, and a control of 0 with ring volume 0 turns playback off.
     * Example: isPlay true, switch false, control 0, ring volume 0 gives false; with ring volume 3
     * it gives true.
     */
    public final boolean isVoicePlayable() {
        playing = getPreferences().getBoolean("isPlay", true);
        //获取语音开关
        boolean voiceControl= getPreferences().getBoolean("voiceControlIsSwichType",true);
        if(playing && !voiceControl){
            voiceReportControl = getPreferences().getInt("voiceReportControl", 1);
            if (voiceReportControl == 0 && audioManager.getStreamVolume(AudioManager.STREAM_RING) == 0) {//报读控制默认是1，为0且铃声静音时不播放
                playing = false;
            }
        }
        return playing;
    }

    /**
     * Same checks as isVoicePlayable without the ring volume: true only for isPlay true, switch
     * false and control 0, otherwise false even while playing. It also overwrites the cached
     * playing field.
     */
    public final boolean isRingReport() {
        playing = getPreferences().getBoolean("isPlay", true);
        //获取语音开关
        boolean voiceControl= getPreferences().getBoolean("voiceControlIsSwichType",true);
        if(playing && !voiceControl){
            voiceReportControl = getPreferences().getInt("voiceReportControl", 1);
            if (voiceReportControl == 0) {//报读控制默认是1，为0时返回true
                return  true;
            }
        }
        return  false;
    }

    /**
     * Reads isPlay directly, default true, leaving the cached field alone.
     */
    public final boolean isPlayEnabled() {
        return getPreferences().getBoolean("isPlay", true);
    }

    public final List<ChatMessageDataEntity> getMessageData() {
        return messageData;
    }

    /**
     * Updates the cached flag and persists it as isPlay, so later preference reads agree.
     */
    public final void updatePlaying(boolean playing) {
        this.playing = playing;
        setPlaying(playing);
    }

    /**
     * Stored under isOpenVoice, which VoiceSettingsState.isVoiceOpen reads.
     */
    public final void saveVoiceOpen(boolean open) {
        super.setVoiceOpen(open);
    }

    public final List<ChatMessageEntity> getMessages() {
        return messages;
    }

    /**
     * Null or empty comes back as an empty string, so callers never get null.
     */
    public final String getPageSourceText() {
        return TextUtils.isEmpty(pageSourceText) ? "" : pageSourceText;
    }

    /**
     * Keeps the text in memory and stores it as pageSource, read back by
     * VoiceSettingsState.getPageSource.
     */
    public final void setPageSourceText(String source) {
        this.pageSourceText = source;
        super.setPageSource(source);
    }

    public final String getSku() {
        return sku;
    }

    public final void setSku(String sku) {
        this.sku = sku;
    }

    public final void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public final String getOrderId() {
        return orderId;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public final UpgradeRewardEntity getUpgradeReward() {
        return upgradeReward;
    }

    public final void setUpgradeReward(UpgradeRewardEntity upgradeReward) {
        this.upgradeReward = upgradeReward;
    }

    public final byte getSubscribeState() {
        return subscribeState;
    }

    public final void setSubscribeState(byte subscribeState) {
        this.subscribeState = subscribeState;
    }

    public final String getResCode() {
        return TextUtils.isEmpty(resCode) ? "" : resCode;
    }

    public final void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public final IntelligentAssistantConfigEntity getSkinConfig() {
        return config;
    }

    /**
     * Null is ignored, so config keeps its default instance and getSkinConfig never returns null.
     */
    public final void setConfig(IntelligentAssistantConfigEntity config) {
        if (config != null) {
            this.config = config;
        }
    }

    public final void setVoiceVolume(byte voiceVolume) {
        this.voiceVolume = voiceVolume;
    }

    public final AdoptXDResultEntity getXdResult() {
        return xdResult;
    }

    public final void setXdResult(AdoptXDResultEntity xdResult) {
        this.xdResult = xdResult;
    }
}
