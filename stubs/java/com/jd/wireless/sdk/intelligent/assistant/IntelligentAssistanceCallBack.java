// Stand-in for the voice SDK's callback interface (speech device, not rebuilt).
package com.jd.wireless.sdk.intelligent.assistant;

public interface IntelligentAssistanceCallBack {

	void initComplete(byte currentVoiceVolume);

	void recognitionError(byte errorCode);

	void speechSynthesisStop(int ttsControlId);

	void changVolum(byte level);

	void speakStop();

	void phoneticRecognitionStart();

	void phoneticRecognitionResult(String text, boolean hasException);
}
