/*
 * Implements VoiceView so a caller can hold a non-null view and call any of its methods without a
 * null check; no call shows anything or changes any state.
 */
package com.jd.lib.intelligentassistance.view.activity;

import com.jd.lib.intelligentassistance.view.VoiceView;

/**
 * No-op view used in place of the voice report screen; every call is dropped.
 */
public final class RingtoneNullView implements VoiceView {
    @Override
    public void showToast(String message) {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    /**
     * Returns false on every call; this is the only method here with a result.
     */
    @Override
    public boolean isRetain() {
        return false;
    }

    @Override
    public void showVoiceOn() {
    }

    @Override
    public void showReportTips(boolean shown) {
    }

    @Override
    public void showReportLevel(int control) {
    }

    @Override
    public void showVoiceOff() {
    }

    @Override
    public void selectRing() {
    }

    @Override
    public void selectMedia() {
    }
}
