/*
 * Settings-page state backed by the shared preferences: it reads the voice-open flag, page source,
 * play flag and report control, and derives the voiceControlIsSwichType flag from the
 * configuration items it receives. That flag is what AssistantState checks before applying the
 * report-control rules.
 */
package com.jd.lib.intelligentassistance.model.state;

import android.content.Context;
import android.content.SharedPreferences;

import com.jd.lib.intelligentassistance.model.entity.ConfigurationItem;

import java.util.List;

public final class VoiceSettingsState extends PreferenceState {

    private List<ConfigurationItem> configItems;

    public VoiceSettingsState(Context context) {
        super(context);
    }

    @Override
    public void clearState(int type) {
    }

    public final boolean isVoiceOpen() {
        return getPreferences().getBoolean("isOpenVoice", false);
    }

    public final String getPageSource() {
        return getPreferences().getString("pageSource", "");
    }

    public final boolean isPlaying() {
        return getPreferences().getBoolean("isPlay", true);
    }

    public final int getVoiceReportControl() {
        return getPreferences().getInt("voiceReportControl", 1);
    }

    public final boolean hasPlayingSetting() {
        return getPreferences().contains("isPlay");
    }

    @Override
    public final void setPlaying(boolean p) {
        super.setPlaying(p);
    }

    public final List<ConfigurationItem> getConfigItems() {
        return configItems;
    }

    /**
     * Stores the list, then saves the switch flag as true unless some item has type VOICE; an
     * empty list saves true. The list, each item and each type must be non-null, since the loop
     * dereferences them.
     */
    public final void setConfigItems(List<ConfigurationItem> configItems) {
        this.configItems = configItems;
        boolean isSwitch = true;

        for (ConfigurationItem item : configItems) {
            if (item.getType().equals("VOICE")) {
                isSwitch = false;
                break;
            }
        }
        saveVoiceControlSwitch(isSwitch);
    }

    private void saveVoiceControlSwitch(boolean isVoiceControl) {
        SharedPreferences.Editor preferences = getPreferences().edit();
        preferences.putBoolean("voiceControlIsSwichType", isVoiceControl);
        preferences.apply();
    }
}
