/*
 * Reads and writes the isPlay and voiceReportControl keys in the same intelligentAssistant
 * preferences file that PreferenceState uses, without extending it, so AssistantState and
 * VoiceSettingsState see these values. Playing defaults to true and report control to 1 when
 * nothing is stored.
 */
package com.jd.lib.intelligentassistance.model.state;

import android.content.Context;
import android.content.SharedPreferences;

import com.weltetia.cleanmvp.engine.BaseState;

public final class VoicePlayState extends BaseState {

    private Context context;

    public VoicePlayState(Context context) {
        this.context = context;
    }

    @Override
    public void clearState(int type) {
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences("intelligentAssistant", Context.MODE_PRIVATE);
    }

    public final void setPlaying(boolean p) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean("isPlay", p);
        editor.apply();
    }

    public final boolean isPlaying() {
        return getPreferences().getBoolean("isPlay", true);
    }

    /**
     * Any int is stored; AssistantState treats only 0 specially.
     */
    public final void setVoiceReportControl(int control) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt("voiceReportControl", control);
        editor.apply();
    }

    public final int getVoiceReportControl() {
        return getPreferences().getInt("voiceReportControl", 1);
    }
}
