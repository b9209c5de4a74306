package com.jd.lib.intelligentassistance.view.listener;

import android.widget.CompoundButton;

import com.jd.lib.intelligentassistance.view.ConfigListView;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {

    private ConfigListView presenter;

    public SwitchCheckListener(ConfigListView presenter) {
        this.presenter = presenter;
    }

    /**
     * Passes only the new checked state, so the presenter cannot tell switches apart through this
     * listener.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        presenter.showVoiceSwitch(isChecked);
    }
}
