/*
 * Backs the voice-settings screen. It drives the voice SDK for tone preview (speak, cancel, voice
 * name) and sends two kinds of modifyXD update, a tone change and a red-dot dismissal, each signed
 * with an MD5 of the user pin. initSdk must run first, since every speech method uses the sdk
 * field it assigns. Tone-change results reach the screen as BaseEvents from ToneModifyListener,
 * while red-dot results are only logged.
 */
package com.jd.lib.intelligentassistance.interactor;

import android.content.Context;
import android.text.TextUtils;

import com.jd.lib.intelligentassistance.model.state.PlaceholderState;
import com.jd.wireless.sdk.intelligent.assistant.IntelligentAssistance;
import com.jd.wireless.sdk.intelligent.assistant.IntelligentAssistanceCallBack;
import com.weltetia.cleanmvp.engine.HttpGroupUtil;
import com.weltetia.cleanmvp.presenter.BaseInteractor;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.jdsdk.config.Configuration;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;
import com.weltetia.jdsdk.utils.Md5Encrypt;

public final class VoiceSettingInteractor extends BaseInteractor {
    private IntelligentAssistance sdk;
    private Context context;
    private PlaceholderState sessionStore;

    public VoiceSettingInteractor(Context context) {
        this.context = context;
        sessionStore = new PlaceholderState();
    }

    @Override
    public void cancleIO() {

    }

    @Override
    public void clearState(int state) {
    }

    public void initSdk(IntelligentAssistanceCallBack callback) {
        // The caller's callback receives the SDK's events directly rather than through
        // AssistantSdkCallBack.
        sdk = IntelligentAssistance.getInstance();
        sdk.initSdk("YOUR_SDK_APP_ID", callback);
    }

    /**
     * 请求语音合成
     */
    public void speak(String text) {
        // Null or empty text is skipped; any other text goes straight to the SDK with no
        // playability check.
        if (!TextUtils.isEmpty(text)) {
            sdk.startSpeechSynthesizer(text);
        }
    }

    /**
     * 停止语音合成
     */
    public void cancelSpeak() {
        sdk.cancelSpeechSynthesizer();
    }

    public void setVoiceName(String voiceName) {
        sdk.setVoiceName(voiceName);
    }

    /**
     * 更换音色
     */
    public void modifyTone(String intelligentId) {
        String userKey = "CLIENT";
        String userPin = LoginUserBase.getUserPin();
        // The signature is md5(userPin + "CLIENT" + salt), the same scheme as
        // AssistantInteractor.requestAward; a null pin becomes the text "null".
        String s = "" + userPin + userKey;
        s = Md5Encrypt.md5(s + "YOUR_SIGN_SALT");
        // Casts context to IMyActivity, so the interactor must be built with such a context for
        // tone changes.
        HttpGroup httpGroupaAsynPool = (new HttpGroupUtil()).getHttpGroupaAsynPool((IMyActivity) context, null);
        HttpSetting request = new HttpSetting();
        request.setHost(Configuration.getNgwHost());
        request.setFunctionId("modifyXD");
        request.putJsonParam("s1", s);
        request.putJsonParam("appName", userKey);
        // reason selects the kind of change on the shared modifyXD function; here it is MOD_TONE,
        // together with the chosen toneId.
        request.putJsonParam("reason", "MOD_TONE");
        request.putJsonParam("toneId", intelligentId);

        request.setListener(new ToneModifyListener(this));
        httpGroupaAsynPool.add(request);
    }

    /**
     * 配置中心消失红点接口
     */
    public void modifyTipRedDot() {
        String userKey = "CLIENT";
        String userPin = LoginUserBase.getUserPin();
        String s = "" + userPin + userKey;
        s = Md5Encrypt.md5(s + "YOUR_SIGN_SALT");
        // This uses the pool without an activity, so this call needs no IMyActivity context.
        HttpGroup httpGroupaAsynPool = (new HttpGroupUtil()).getHttpGroupaAsynPool();
        HttpSetting request = new HttpSetting();
        request.setHost(Configuration.getNgwHost());
        request.setFunctionId("modifyXD");
        request.putJsonParam("s1", s);
        request.putJsonParam("appName", userKey);
        request.putJsonParam("reason", "SETTING_PAGE_TONE_DOT");
        //消失音色红点
        request.putJsonParam("settingRedDot", "SETTING_PAGE_TONE_DOT");

        request.setListener(new ToneDotSettingListener(this));
        httpGroupaAsynPool.add(request);
    }

}
