// Stand-in for the voice SDK (speech recognition and text-to-speech on the device; not rebuilt).
// What the microphone "hears" comes from the system property "assistant.voice.heard", read when the
// recording starts and stops; speech is written to the log (tag "IntelligentAssistance") instead of
// played. "assistant.voice.available" set to false stands for a device without the SDK, where
// getInstance gives null. Callbacks arrive on the main thread.
package com.jd.wireless.sdk.intelligent.assistant;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class IntelligentAssistance {

	public static final String HEARD_PROPERTY = "assistant.voice.heard";
	public static final String AVAILABLE_PROPERTY = "assistant.voice.available";
	private static final String TAG = "IntelligentAssistance";
	private static final long SPEECH_MILLIS_PER_CHAR = 100;
	private static IntelligentAssistance instance;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private IntelligentAssistanceCallBack callBack;
	private String voiceName = "";
	private byte volume;
	private boolean listening;
	private int ttsControlId;
	private Runnable speechEnd;

	public static synchronized IntelligentAssistance getInstance() {
		if (!Boolean.parseBoolean(System.getProperty(AVAILABLE_PROPERTY, "true"))) {
			return null;
		}
		if (instance == null) {
			instance = new IntelligentAssistance();
		}
		return instance;
	}

	public void initSdk(String appId, final IntelligentAssistanceCallBack callBack) {
		this.callBack = callBack;
		handler.post(new Runnable() {
			@Override
			public void run() {
				callBack.initComplete(volume);
			}
		});
	}

	public void setVoiceName(String voiceName) {
		this.voiceName = voiceName;
	}

	public void startSpeak() {
		listening = true;
		// The level follows how much is said: silence is level 0.
		volume = (byte) Math.min(100, heard().length() * 10);
		final IntelligentAssistanceCallBack target = callBack;
		handler.post(new Runnable() {
			@Override
			public void run() {
				target.phoneticRecognitionStart();
				target.changVolum(volume);
			}
		});
	}

	public void stopSpeak() {
		if (!listening) {
			return;
		}
		listening = false;
		final String heard = heard();
		final IntelligentAssistanceCallBack target = callBack;
		handler.post(new Runnable() {
			@Override
			public void run() {
				target.speakStop();
				if (TextUtils.isEmpty(heard)) {
					target.recognitionError((byte) 1);
				} else {
					target.phoneticRecognitionResult(heard, true);
				}
			}
		});
	}

	public void cancelSpeak() {
		if (!listening) {
			return;
		}
		listening = false;
		final IntelligentAssistanceCallBack target = callBack;
		handler.post(new Runnable() {
			@Override
			public void run() {
				target.speakStop();
			}
		});
	}

	public void startSpeechSynthesizer(String text) {
		// A new text interrupts the one being spoken.
		handler.removeCallbacks(speechEnd);
		Log.i(TAG, "speak [" + voiceName + "]: " + text);
		final IntelligentAssistanceCallBack target = callBack;
		final int id = ++ttsControlId;
		speechEnd = new Runnable() {
			@Override
			public void run() {
				speechEnd = null;
				target.speechSynthesisStop(id);
			}
		};
		handler.postDelayed(speechEnd, text.length() * SPEECH_MILLIS_PER_CHAR);
	}

	public void cancelSpeechSynthesizer() {
		if (speechEnd != null) {
			handler.removeCallbacks(speechEnd);
			handler.post(speechEnd);
		}
	}

	private static String heard() {
		return System.getProperty(HEARD_PROPERTY, "").trim();
	}
}
