/*
 * Drives the custom timbre screen by passing each user action to a VoiceSettingInteractor created
 * from the context. The actions are previewing a tone with speak and stopSpeaking, setting a voice
 * name, confirming a voice type and clearing the tip red dot. registerCallBack gives the SDK
 * listener to interactor.initSdk. Main-thread events then turn a timbre modification result into
 * page behaviour.
 */
package com.jd.lib.intelligentassistance.presenter;

import android.content.Context;

import com.jd.lib.intelligentassistance.interactor.VoiceSettingInteractor;
import com.jd.lib.intelligentassistance.view.SourceView;
import com.jd.lib.intelligentassistance.view.activity.EmptyAdoptView;
import com.jd.wireless.sdk.intelligent.assistant.IntelligentAssistanceCallBack;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.presenter.IBaseUI;

/**
 * 自定义音色模块Presenter
 */

public final class ChatTimbrePresenter extends BasePresenter<SourceView> {
    private Context context;
    private VoiceSettingInteractor interactor;

    public ChatTimbrePresenter(Context context) {
        this.context = context;
        this.interactor = new VoiceSettingInteractor(context);
    }

    @Override
    protected IBaseUI createNullObject() {
        return new EmptyAdoptView();
    }

    @Override
    protected void onAttach(IBaseUI iBaseUI) {

    }

    @Override
    protected void onDetach(IBaseUI iBaseUI) {

    }

    @Override
    public void onEvent(BaseEvent baseEvent) {

    }

    public void registerCallBack(IntelligentAssistanceCallBack listener) {
        // The listener goes straight to initSdk, so SDK setup happens here rather than in the
        // constructor.
        interactor.initSdk(listener);
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        // Success closes the page with the tone being played, and failure shows the network failure;
        // all other types are ignored.
        switch (event.getType()) {
            case "event_id_char_timbre_modification_success":
                getUI().finishWithPlayingTone();
                break;
            case "event_id_char_timbre_modification_fail":
                getUI().showNetworkFailure();
                break;
        }
    }

    @Override
    protected void onSuspend() {

    }

    public void stopSpeaking() {
        interactor.cancelSpeak();
    }

    public void speak(String path) {
        interactor.speak(path);
    }

    public void applyTone(String name) {
        interactor.setVoiceName(name);
    }

    public void confirmTimbre(String voiceType) {
        // modifyTone receives the voice type unchanged; the page reacts through the timbre
        // modification events in onEventMainThread.
        interactor.modifyTone(voiceType);
    }

    public void modifyTipRedDot() {
        interactor.modifyTipRedDot();
    }
}
