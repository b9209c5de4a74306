/*
 * No-op SourceView whose toast, progress, audition, tone and network-failure calls all do nothing,
 * while isRetain returns false. It can be passed wherever a SourceView is needed, and every call
 * on it is ignored.
 */
package com.jd.lib.intelligentassistance.view.activity;

import com.jd.lib.intelligentassistance.view.SourceView;

/**
 * 默认的空实现View
 */
public final class EmptyAdoptView implements SourceView {
    @Override
    public void showToast(String msg) {
    }

    @Override
    public boolean isRetain() {
        return false;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void stopAudition(String toneId) {
    }

    @Override
    public void startAudition(String toneId, String text) {
    }

    @Override
    public void applyTone(String toneId) {
    }

    @Override
    public void finishWithPlayingTone() {
    }

    @Override
    public void showNetworkFailure() {
    }
}
