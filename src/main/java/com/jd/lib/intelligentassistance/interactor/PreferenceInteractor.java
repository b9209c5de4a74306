/*
 * Exposes the voice playback flag and the voice-report control value by delegating every getter
 * and setter to a VoicePlayState built from the given context. It starts no requests, and its
 * cancleIO and clearState overrides do nothing.
 */
package com.jd.lib.intelligentassistance.interactor;

import android.content.Context;

import com.jd.lib.intelligentassistance.model.state.VoicePlayState;
import com.weltetia.cleanmvp.presenter.BaseInteractor;

/**
 * 语音播放
 */
public final class PreferenceInteractor extends BaseInteractor {
    private Context context;
    /**
     * Created once in the constructor and never replaced.
     */
    private VoicePlayState preferenceModel;

    public PreferenceInteractor(Context context) {
        this.context = context;
        preferenceModel = new VoicePlayState(this.context);
    }

    public void setPlaying(boolean playing) {
        preferenceModel.setPlaying(playing);
    }

    public boolean isPlaying() {
        return preferenceModel.isPlaying();
    }

    public void setVoiceReportControl(int control) {
        preferenceModel.setVoiceReportControl(control);
    }

    public int getVoiceReportControl() {
        return preferenceModel.getVoiceReportControl();
    }

    @Override
    public void cancleIO() {

    }

    @Override
    public void clearState(int State) {

    }
}
