/*
 * Base for states that persist settings in the private intelligentAssistant preferences file,
 * opened afresh through the stored context on each access. Each setter writes one key with apply,
 * which updates memory at once and writes to disk in the background.
 */
package com.jd.lib.intelligentassistance.model.state;

import android.content.Context;
import android.content.SharedPreferences;

import com.weltetia.cleanmvp.engine.BaseState;

abstract class PreferenceState extends BaseState {

    private Context context;

    PreferenceState(Context context) {
        this.context = context;
    }

    final SharedPreferences getPreferences() {
        return context.getSharedPreferences("intelligentAssistant", Context.MODE_PRIVATE);
    }

    /**
     * Package-private so subclasses can expose it; writes isPlay.
     */
    void setPlaying(boolean p) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean("isPlay", p);
        editor.apply();
    }

    public void setVoiceOpen(boolean open) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean("isOpenVoice", open);
        editor.apply();
    }

    public void setPageSource(String source) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString("pageSource", source);
        editor.apply();
    }
}
