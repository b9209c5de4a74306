/*
 * Forwards SpeechRecordView's record callback to the main activity; onRecordEvent has no
 * arguments, so onSpeakFinished receives nothing from the view.
 */
package com.jd.lib.intelligentassistance.view.activity;

import com.jd.lib.intelligentassistance.view.view.SpeechRecordView;

/**
 * Hands every record event from SpeechRecordView to the activity's onSpeakFinished.
 */
final class SpeechRecordListener implements SpeechRecordView.OnRecordListener {
    final IntelligentAssistantMainActivity activity;

    SpeechRecordListener(IntelligentAssistantMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRecordEvent() {
        activity.onSpeakFinished();
    }
}
