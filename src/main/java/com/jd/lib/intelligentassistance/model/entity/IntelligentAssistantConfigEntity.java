/*
 * Gathers the assistant's configuration in one object: voice and shake switches, product page
 * size, share data, input hint, timing and feature switches, the list of extra functions, and
 * nested bubble, notice, guide and background entries. Most members are plain accessors. Only the
 * extra-function list has logic: setExtendFunctionList replaces it and addExtendFunctionItem
 * appends to it. Several switches and the sending interval are kept as strings, so any numeric or
 * boolean reading of them happens in calling code.
 */
package com.jd.lib.intelligentassistance.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能助手相关配置实体
 *
 */
public class IntelligentAssistantConfigEntity {

    private boolean showQuitGuide;
    private String toneId;// 加载上次播放的音色
    private boolean isCanShake;//是否支持晃动
    private boolean isOpenVoice;// 领领是否开启 自动播放
    private int warePageSize;// 商品pageSize
    private boolean isShare;//是否分享
    /**
     * The isShare flag and this share payload are separate fields; setting one leaves the other
     * unchanged.
     */
    private Share share;//分享数据--分享接口需要的数据
    private String xdVoiceSignBtn;// 领领语音入口
    private String textInputHint;// 输入框默认语句
    /**
     * Stored as text, not a number; callers parse it and must handle null or non-numeric values.
     */
    private String actSendingWordsTime;//说话接口说话间隔
    private String startSpeechSwitch;//开始说话开关
    private String lottieSwitch;//lottie开关
    //扩展功能列表
    private List<ExtendFunctionBean> extendFunctionList;
    private IntelligentAssistantBubbleInfoEntity bubbleInfo;
    private NewFunctionNoticeInfoEntity functionNoticeInfo;
    private HomeSmartGuideConfigEntity homeSmartGuideConfig;
    //总配置  背景图
    private WareEntity background;

    public boolean isShowQuitGuide() {
        return showQuitGuide;
    }

    public void setShowQuitGuide(boolean showQuitGuide) {
        this.showQuitGuide = showQuitGuide;
    }

    public String getToneId() {
        return toneId;
    }

    public void setToneId(String toneId) {
        this.toneId = toneId;
    }

    public boolean isOpenVoice() {
        return isOpenVoice;
    }
    public void setOpenVoice(boolean openVoice) {
        isOpenVoice = openVoice;
    }

    public IntelligentAssistantBubbleInfoEntity getBubbleInfo() {
        return bubbleInfo;
    }

    public void setBubbleInfo(IntelligentAssistantBubbleInfoEntity bubbleInfo) {
        this.bubbleInfo = bubbleInfo;
    }

    public HomeSmartGuideConfigEntity getHomeSmartGuideConfig() {
        return homeSmartGuideConfig;
    }

    public void setHomeSmartGuideConfig(HomeSmartGuideConfigEntity homeSmartGuideConfig) {
        this.homeSmartGuideConfig = homeSmartGuideConfig;
    }

    public String getXdVoiceSignBtn() {
        return xdVoiceSignBtn;
    }

    public void setXdVoiceSignBtn(String xdVoiceSignBtn) {
        this.xdVoiceSignBtn = xdVoiceSignBtn;
    }

    public NewFunctionNoticeInfoEntity getFunctionNoticeInfo() {
        return functionNoticeInfo;
    }

    public void setFunctionNoticeInfo(NewFunctionNoticeInfoEntity functionNoticeInfo) {
        this.functionNoticeInfo = functionNoticeInfo;
    }

    public String getActSendingWordsTime() {
        return actSendingWordsTime;
    }

    public void setActSendingWordsTime(String actSendingWordsTime) {
        this.actSendingWordsTime = actSendingWordsTime;
    }

    public WareEntity getBackground() {
        return background;
    }

    public void setBackground(WareEntity background) {
        this.background = background;
    }

    public boolean isShare() {
        return isShare;
    }

    public void setIsShare(boolean share) {
        isShare = share;
    }

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }

    public int getWarePageSize() {
        return warePageSize;
    }

    public void setWarePageSize(int warePageSize) {
        this.warePageSize = warePageSize;
    }

    public String getTextInputHint() {
        return textInputHint;
    }

    public void setTextInputHint(String textInputHint) {
        this.textInputHint = textInputHint;
    }

    public List<ExtendFunctionBean> getExtendFunctionList() {
        return extendFunctionList;
    }

    public void setExtendFunctionList(List<ExtendFunctionBean> extendFunctionList) {
        // isEmpty is called on the argument, so null throws NullPointerException. An empty list is
        // ignored and the previous list, possibly null, is kept. A non-empty list is stored by
        // reference, so the caller's later changes show through.
        if(!extendFunctionList.isEmpty()) {
            this.extendFunctionList = extendFunctionList;
        }
    }

    public void addExtendFunctionItem(ExtendFunctionBean _value) {
        // The list is created on first use, so adding works even when no list was ever set. If the
        // list came from setExtendFunctionList, the item lands in the caller's list, and an
        // unmodifiable list would throw here.
        if(this.extendFunctionList == null) {
            this.extendFunctionList = new ArrayList<>();
        }
        this.extendFunctionList.add(_value);
    }

    public boolean isCanShake() {
        return isCanShake;
    }

    public void setCanShake(boolean canShake) {
        isCanShake = canShake;
    }

    @Override
    public String toString() {
        // Only textInputHint and extendFunctionList appear in the text; every other field is left
        // out.
        return "IntelligentAssistantConfigEntity{" +
                "textInputHint='" + textInputHint + '\'' +
                ", extendFunctionList=" + extendFunctionList +
                '}';
    }

    public String getStartSpeechSwitch() {
        return startSpeechSwitch;
    }

    public void setStartSpeechSwitch(String startSpeechSwitch) {
        this.startSpeechSwitch = startSpeechSwitch;
    }

    public String getLottieSwitch() {
        return lottieSwitch;
    }

    public void setLottieSwitch(String lottieSwitch) {
        this.lottieSwitch = lottieSwitch;
    }
}
