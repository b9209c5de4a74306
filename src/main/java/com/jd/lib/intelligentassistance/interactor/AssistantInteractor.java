/*
 * Connects the assistant screen to two back ends: the voice SDK, reached through the sdk field
 * once initAssistant has run, and several HTTP functions, each sent through an HttpGroup pool with
 * its own listener. Those listeners and AssistantSdkCallBack write results into the shared
 * AssistantState held in dataStore and post TimedEvents stamped with startTime. Callers then read
 * the stored data through the delegating getters here. The voice output methods depend on
 * initAssistant having run, and most request methods cast the context to IMyActivity.
 */
package com.jd.lib.intelligentassistance.interactor;

import android.content.Context;
import android.text.TextUtils;

import com.jd.lib.intelligentassistance.model.entity.AdoptSignInInfoEntity;
import com.jd.lib.intelligentassistance.model.entity.AdoptXDResultEntity;
import com.jd.lib.intelligentassistance.model.entity.ChatMessageDataEntity;
import com.jd.lib.intelligentassistance.model.entity.ChatMessageEntity;
import com.jd.lib.intelligentassistance.model.entity.EggsInfoEntity;
import com.jd.lib.intelligentassistance.model.entity.HomeSmartGuideConfigEntity;
import com.jd.lib.intelligentassistance.model.entity.IntelligentAssistantBubbleInfoEntity;
import com.jd.lib.intelligentassistance.model.entity.IntelligentAssistantConfigEntity;
import com.jd.lib.intelligentassistance.model.entity.NewFunctionNoticeInfoEntity;
import com.jd.lib.intelligentassistance.model.entity.UpgradeRewardEntity;
import com.jd.lib.intelligentassistance.model.entity.UpgradeRewardInfoEntity;
import com.jd.lib.intelligentassistance.model.event.TimedEvent;
import com.jd.lib.intelligentassistance.model.state.AssistantState;
import com.jd.wireless.sdk.intelligent.assistant.IntelligentAssistance;
import com.weltetia.cleanmvp.engine.HttpGroupUtil;
import com.weltetia.cleanmvp.presenter.BaseInteractor;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.jdsdk.config.Configuration;
import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;
import com.weltetia.jdsdk.utils.Md5Encrypt;
import com.weltetia.jdsdk.utils.PackageInfoUtil;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.json.JSONObject;

public final class AssistantInteractor extends BaseInteractor {
    /**
     * Only markRequesting sets this; every request method clears it before sending, so it reads
     * true only between markRequesting and the next request.
     */
    private boolean requesting = false;
    /**
     * Generated once per interactor and sent as sessionId with every jdVoiceProcess call, so all
     * chat turns from one instance share it.
     */
    private String sessionId = UUID.randomUUID().toString();
    private IntelligentAssistance sdk;
    AssistantState dataStore;
    /**
     * Captured at construction and attached to every TimedEvent posted by this class and its
     * listeners, so event timings are measured from when the interactor was created.
     */
    long startTime;
    /**
     * True until onChatMessageLoaded clears it; nothing in this class sets it back to true.
     */
    boolean firstLaunch = true;
    private Context context;

    public AssistantInteractor(Context context) {
        this.context = context;
        dataStore = new AssistantState(this.context);
        startTime = System.currentTimeMillis();
    }

    @Override
    public void clearState(int state) {
    }

    @Override
    public void cancleIO() {

    }

    public boolean isFirstLaunch() {
        return firstLaunch;
    }

    void onChatMessageLoaded() {
        firstLaunch = false;
    }

    public boolean isRequesting() {
        return requesting;
    }

    public void markRequesting() {
        requesting = true;
    }

    public void initAssistant() {
        sdk = IntelligentAssistance.getInstance();
        // getInstance may yield null here; that path posts initSdk_fail instead of initializing,
        // and sdk stays null.
        if (sdk != null) {
            // The callback later routes initComplete to handleInitComplete, which stores the
            // volume and posts sdkInitComplete.
            sdk.initSdk("YOUR_SDK_APP_ID", new AssistantSdkCallBack(this));
        } else {
            postEvent(new TimedEvent("initSdk_fail", startTime));
        }
    }

    public void addChatMessage(ChatMessageEntity entity) {
        dataStore.getMessages().add(entity);
    }

    public List<ChatMessageEntity> getChatMessages() {
        return dataStore.getMessages();
    }

    public List<ChatMessageDataEntity> getChatDataList() {
        return dataStore.getMessageData();
    }

    public IntelligentAssistantConfigEntity getConfig() {
        return dataStore.getSkinConfig();
    }

    public boolean isShare() {
        return dataStore.getSkinConfig().isShare();
    }

    public boolean isCanShake() {
        return dataStore.getSkinConfig().isCanShake();
    }

    public boolean isOpenVoice() {
        return dataStore.getSkinConfig().isOpenVoice();
    }

    public IntelligentAssistantBubbleInfoEntity getBubbleInfo() {
        return dataStore.getSkinConfig().getBubbleInfo();
    }

    public NewFunctionNoticeInfoEntity getFunctionNoticeInfo() {
        return dataStore.getSkinConfig().getFunctionNoticeInfo();
    }

    public HomeSmartGuideConfigEntity getHomeSmartGuideConfig() {
        return dataStore.getSkinConfig().getHomeSmartGuideConfig();
    }

    public String getActSendingWordsTime() {
        return dataStore.getSkinConfig().getActSendingWordsTime();
    }

    public String getXdVoiceSignBtn() {
        return dataStore.getSkinConfig().getXdVoiceSignBtn();
    }

    public String getTextInputHint() {
        return dataStore.getSkinConfig().getTextInputHint();
    }

    public int getWarePageSize() {
        return dataStore.getSkinConfig().getWarePageSize();
    }


    void handleInitComplete(byte voiceVolume) {
        // The volume is stored before the event is posted, so anything that receives
        // sdkInitComplete can already read it.
        dataStore.setVoiceVolume(voiceVolume);
        postEvent(new TimedEvent("sdkInitComplete", startTime));
    }


    public String getPageSourceText() {
        return dataStore.getPageSourceText();
    }

    public String getResCode() {
        return dataStore.getResCode();
    }

    public String getActionAt(int index) {
        return dataStore.getActionAt(index);
    }

    public String getSku() {
        return dataStore.getSku();
    }

    public EggsInfoEntity getEggsInfo() {
        return dataStore.getEggsInfo();
    }

    public String getOrderId() {
        return dataStore.getOrderId();
    }

    public byte getSubscribeState() {
        return dataStore.getSubscribeState();
    }

    public void setPageSourceText(String source) {
        dataStore.setPageSourceText(source);
    }

    public void setOrderId(String orderId) {
        dataStore.setOrderId(orderId);
    }

    public void setSku(String sku) {
        dataStore.setSku(sku);
    }

    public void setCurrentPrice(String currentPrice) {
        dataStore.setCurrentPrice(currentPrice);
    }

    public void setSubscribeState(byte subscribeState) {
        dataStore.setSubscribeState(subscribeState);
    }

    public void setVoiceName(String voiceName) {
        // Requires initAssistant to have assigned sdk; the same holds for startSpeak, stopSpeak,
        // cancelSpeak, speakText and cancelSpeechSynthesizer.
        sdk.setVoiceName(voiceName);
    }

    public String getToneId() {
        return dataStore.getSkinConfig().getToneId();
    }

    void onRecognitionError() {
        postEvent(new TimedEvent("recognitionError", startTime));
    }

    void onVolumeChanged(byte volume) {
        // The volume byte travels in the event as decimal text, so 12 becomes "12" and -3 becomes
        // "-3".
        postEvent(new TimedEvent("changVolum", String.valueOf(volume), startTime));
    }

    void onPhoneticResult(String text) {
        postEvent(new TimedEvent("PhoneticRecognitionResult", text, startTime));
    }

    void onSpeakFinished() {
        postEvent(new TimedEvent("speakFinish", startTime));
    }

    public AssistantState getDataStore() {
        return dataStore;
    }

    public AdoptSignInInfoEntity getSignInInfo() {
        return dataStore.getSignInInfo();
    }

    public AdoptXDResultEntity getAdoptResult() {
        return dataStore.getXdResult();
    }

    /**
     * 获取智能助理信息
     */
    public void requestAssistantInfo() {
        // Clears any mark set by markRequesting; each request method opens with this same step.
        if (requesting) {
            requesting = false;
        }
        // Casts context to IMyActivity, so this fails with a ClassCastException when the
        // interactor was built with another kind of Context.
        com.weltetia.jdsdk.network.toolbox.HttpGroup httpGroupaAsynPool = (new HttpGroupUtil()).getHttpGroupaAsynPool((IMyActivity) context, null);
        com.weltetia.jdsdk.network.toolbox.HttpSetting request = new HttpSetting();
        request.setHost(Configuration.getNgwHost());
        request.setFunctionId("getXDInfo");

        // SignInInfoListener parses the reply into the sign-in info and posts
        // getAdoptSignInInfoComplete, or posts ShowNetworkError on failure.
        request.setListener(new SignInInfoListener(this));
        httpGroupaAsynPool.add(request);
    }

    /**
     * 从服务器获取成长值排名
     */
    public void requestGrowthRank() {
        if (requesting) {
            requesting = false;
        }
        com.weltetia.jdsdk.network.toolbox.HttpGroup httpGroupaAsynPool = (new HttpGroupUtil()).getHttpGroupaAsynPool((IMyActivity) context, null);
        com.weltetia.jdsdk.network.toolbox.HttpSetting httpSetting = new HttpSetting();
        // Unlike getXDInfo, the rank and adopt calls go to the host configured under
        // "personal_host".
        httpSetting.setHost(HostConfig.getInstance().getHost("personal_host"));
        httpSetting.setFunctionId("getGrowthValRank");
        // GrowthRankListener stores the parsed rank and posts getGrowthValRankComplete; its error
        // path posts nothing.
        httpSetting.setListener(new GrowthRankListener(this));
        httpGroupaAsynPool.add(httpSetting);
    }

    /**
     * 认领助理
     */
    public void requestAdopt(String nickName) {
        if (requesting) {
            requesting = false;
        }
        HttpGroup httpGroupaAsynPool = new HttpGroupUtil().getHttpGroupaAsynPool((IMyActivity) context, null);
        HttpSetting httpSetting = new HttpSetting();
        httpSetting.setHost(HostConfig.getInstance().getHost("personal_host"));
        httpSetting.setFunctionId("adoptXD");
        // imageId is fixed at 1, so only the nickname varies between adopt calls.
        httpSetting.putJsonParam("imageId", 1);
        //传入自定义的助理别名
        httpSetting.putJsonParam("nickName", nickName);
        httpSetting.setListener(new AdoptListener(this));
        httpGroupaAsynPool.add(httpSetting);
    }

    public long getStartTime() {
        return startTime;
    }

    public void startSpeak() {
        sdk.startSpeak();
    }

    public void stopSpeak() {
        sdk.stopSpeak();
    }

    public void cancelSpeak() {
        sdk.cancelSpeak();
    }

    public UpgradeRewardEntity getUpgradeReward() {
        return dataStore.getUpgradeReward();
    }

    public UpgradeRewardInfoEntity getUpgradeRewardInfo() {
        return dataStore.getUpgradeRewardInfo();
    }

    public void requestXdConfig() {
        if (requesting) {
            requesting = false;
        }
        // This uses the pool without an activity, so unlike most requests here it does not need an
        // IMyActivity context.
        HttpGroup httpGroupaAsynPool = new HttpGroupUtil().getHttpGroupaAsynPool();
        HttpSetting httpSetting = new HttpSetting();
        httpSetting.setHost(Configuration.getNgwHost());
        httpSetting.setFunctionId("getXDConfig");
        httpSetting.putJsonParam("id", "1");
        httpSetting.setListener(new AssistantConfigListener(this));
        httpGroupaAsynPool.add(httpSetting);

    }

    public void requestAward() {
        if (requesting) {
            requesting = false;
        }
        String userKey = "CLIENT";
        String userPin = LoginUserBase.getUserPin();
        // The signature is md5(userPin + "CLIENT" + salt); Java string concatenation turns a null
        // pin into the text "null" rather than failing.
        String s = "" + userPin + userKey;
        s = Md5Encrypt.md5(s + "YOUR_SIGN_SALT");
        HttpGroup httpGroupaAsynPool = (new HttpGroupUtil()).getHttpGroupaAsynPool((IMyActivity) context, null);
        HttpSetting request = new HttpSetting();
        request.setHost(Configuration.getNgwHost());
        request.setFunctionId("getAward");
        // The same "CLIENT" literal is sent as appName, so the key that was signed and the
        // declared app name match.
        request.putJsonParam("s1", s);
        request.putJsonParam("appName", userKey);
        request.putJsonParam("businessType", "1");

        // UpgradeRewardListener posts getUpgradeRewardComplete only when the reply's resCode is
        // "0", and getUpgradeRewardFail otherwise.
        request.setListener(new UpgradeRewardListener(this));
        httpGroupaAsynPool.add(request);
    }

    public void sendVoiceProcess(String type, int entrance, String content, JSONObject retVal, String redPointName) {
        if (requesting) {
            requesting = false;
        }
        // did and r are new for every call and both go into the signature, so each call is signed
        // over fresh values.
        String did = UUID.randomUUID().toString();
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        String r;
        // Builds an eight-character string of random digits, each taken from nextInt(9), for
        // example "30517264".
        for (int i = 0; i < 8; i++) {
            int num = random.nextInt(9);
            sb.append(num);
        }
        r = sb.toString();
        String ts = String.valueOf(System.currentTimeMillis());
        String clientKey = "android";
        String secret = "YOUR_VOICE_SECRET";
        String clientV = PackageInfoUtil.getVersionName();
        // The order of concatenation is part of the signed value. With version name v, did d and
        // digits r, the input is "android" + v + d + r + ts + secret, and reordering any part
        // yields a different MD5, so this order must stay as it is.
        String s = clientKey + clientV + did + r + ts + secret;
        s = Md5Encrypt.md5(s);

        HttpGroup httpGroupaAsynPool = (new HttpGroupUtil()).getHttpGroupaAsynPool();
        HttpSetting request = new HttpSetting();
        request.setHost(Configuration.getNgwHost());
        request.setFunctionId("jdVoiceProcess");
        //请求类型
        request.putJsonParam("function", 100);
        // type is always sent, as an empty string when null or empty is passed; the optional
        // fields below are left out instead when absent.
        if (!TextUtils.isEmpty(type)) {
            request.putJsonParam("type", type);
        } else {
            request.putJsonParam("type", "");
        }

        // Zero is treated as absent, so the key is omitted rather than sent as 0.
        if (entrance != 0) {
            request.putJsonParam("entrance", entrance);
        }
        if (!TextUtils.isEmpty(content)) {
            request.putJsonParam("content", content);
        }
        if (retVal != null) {
            request.putJsonParam("retVal", retVal);
        }
        if (!TextUtils.isEmpty(redPointName)) {
            request.putJsonParam("redPointName", redPointName);
        }
        // sessionId ties this turn to the instance, while did, r, ts and s1 must be the exact
        // values used to build the signature above.
        request.putJsonParam("sessionId", sessionId);
        request.putJsonParam("did", did);
        request.putJsonParam("r", r);
        request.putJsonParam("ts", ts);
        request.putJsonParam("s1", s);

        request.setListener(new ChatMessageListener(this));
        httpGroupaAsynPool.add(request);
    }

    public boolean isVoicePlayable() {
        return dataStore.isVoicePlayable();
    }

    public boolean isRingReport() {
        return dataStore.isRingReport();
    }

    public boolean isPlayEnabled() {
        return dataStore.isPlayEnabled();
    }

    public boolean hasPlaySetting() {
        return dataStore.hasPlaySetting();
    }

    public void setOpenVoice(boolean openVoice) {
        // Persists the flag through saveVoiceOpen; AssistantConfigListener calls this with the
        // value from the server config.
        dataStore.saveVoiceOpen(openVoice);
    }

    public void updatePlaying(boolean playing) {
        dataStore.updatePlaying(playing);
    }

    public void speakText(String keyWord) {
        // Synthesis is skipped for empty text or when the store reports that voice is not
        // playable; the other speech calls reach the SDK without such checks.
        if (dataStore.isVoicePlayable() && !TextUtils
                .isEmpty(keyWord)) {
            sdk.startSpeechSynthesizer(keyWord);
        }
    }

    public void cancelSpeechSynthesizer() {
        sdk.cancelSpeechSynthesizer();
    }
}
