/*
 * Adapts the voice SDK's callbacks to AssistantInteractor, which turns each forwarded callback
 * into a TimedEvent. The speech-synthesis stop callback is ignored, and the start of recognition
 * is only logged.
 */
package com.jd.lib.intelligentassistance.interactor;

import com.jd.wireless.sdk.intelligent.assistant.IntelligentAssistanceCallBack;
import com.weltetia.corelib.utils.Log;

/**
 * sdk回调
 */

class AssistantSdkCallBack implements IntelligentAssistanceCallBack {

    private static final String TAG = AssistantSdkCallBack.class.getSimpleName();
    private AssistantInteractor assistant;

    AssistantSdkCallBack(AssistantInteractor interactor) {
        assistant = interactor;
    }

    @Override
    public void initComplete(byte currentVoiceVolume) {
        assistant.handleInitComplete(currentVoiceVolume);
    }


    @Override
    public void recognitionError(byte b) {

        // The error code b is only logged; the forwarded event carries no code.
        if (Log.D) {
            Log.d(TAG, "recognitionError: " + b);
        }
        assistant.onRecognitionError();
    }

    @Override
    public void speechSynthesisStop(int i) {
    }

    @Override
    public void changVolum(byte b) {
        // Forwards the raw byte, which the interactor posts as text.
        assistant.onVolumeChanged(b);
    }

    @Override
    public void speakStop() {
        assistant.onSpeakFinished();
    }

    @Override
    public void phoneticRecognitionStart() {

        if (Log.D) {
            Log.d(TAG, "phoneticRecognitionStart: ");
        }
    }

    @Override
    public void phoneticRecognitionResult(String text, boolean isFinish) {
        // isFinish is ignored, so partial and final results alike post PhoneticRecognitionResult
        // with the text.
        assistant.onPhoneticResult(text);

    }

}
