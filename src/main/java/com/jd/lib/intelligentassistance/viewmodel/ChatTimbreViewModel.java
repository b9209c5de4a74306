/*
 * Hands every speech call for the voice timbre page to a ChatTimbreRepository built from the page
 * source: SDK setup with a callback, starting and cancelling synthesis of a test string, choosing
 * and saving a voice name, and the settings red dot.
 */
package com.jd.lib.intelligentassistance.viewmodel;

import com.jd.lib.intelligentassistance.repository.ChatTimbreRepository;
import com.jd.lib.intelligentassistance.model.result.SaveResultModel;
import com.jd.wireless.sdk.intelligent.assistant.IntelligentAssistanceCallBack;
import com.weltetia.sdk.aac.data.BaseLiveData;
import com.weltetia.sdk.aac.model.BaseViewModel;

public class ChatTimbreViewModel extends BaseViewModel {

    ChatTimbreRepository chatTimbreRepository;

    public ChatTimbreViewModel(String pageSource) {
        super(pageSource);
        chatTimbreRepository = new ChatTimbreRepository(pageSource);
    }

    public void onDestroy() {
        // After this the repository is null, so any other method called on this model afterwards
        // throws NullPointerException.
        chatTimbreRepository = null;
    }

    public void initIntelligentAssistanceSdk(IntelligentAssistanceCallBack callBack) {
        chatTimbreRepository.initIntelligentAssistanceSdk(callBack);
    }


    public void cancelSpeechSynthesizer() {
        chatTimbreRepository.cancelSpeechSynthesizer();
    }


    public void startSpeechSynthesizer(String testString) {
        chatTimbreRepository.startSpeechSynthesizer(testString);
    }


    public void setVoiceName(String voiceName) {
        chatTimbreRepository.setVoiceName(voiceName);
    }

    public BaseLiveData<SaveResultModel> saveVoiceName(String voiceName) {
        return chatTimbreRepository.saveVoiceName(voiceName);
    }

    public void settingRedDot() {
        chatTimbreRepository.settingRedDot();
    }


}
