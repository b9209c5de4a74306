package com.jd.lib.intelligentassistance.view.listener;

import android.widget.CompoundButton;

import com.jd.lib.intelligentassistance.view.ConfigListView;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {

    private ConfigListView screen;

    public SwitchCheckListener(ConfigListView screen) {
        this.screen = screen;
    }

    /**
     * Passes only the new checked state, so the screen cannot tell switches apart through this
     * listener.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        screen.onVoiceSwitchChanged(isChecked);
    }
}
