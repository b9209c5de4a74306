package com.jd.lib.intelligentassistance.view;

import com.weltetia.cleanmvp.presenter.IBaseUI;

public interface VoiceView extends IBaseUI {
    void showVoiceOn();

    void showVoicePlaying(boolean isPlaying);

    /**
     * Receives the voice report control value, which is 1 when never stored.
     */
    void showReportLevel(int control);

    void hideVoice();

    void showVoiceTip();

    void showVoiceError();
}
