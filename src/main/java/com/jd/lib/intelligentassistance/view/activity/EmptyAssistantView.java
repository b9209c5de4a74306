/*
 * No-op LoadingView: progress, skills and toast calls do nothing and isRetain returns false, so
 * callers can hold a LoadingView reference that is never null.
 */
package com.jd.lib.intelligentassistance.view.activity;

import com.jd.lib.intelligentassistance.view.LoadingView;

public final class EmptyAssistantView implements LoadingView {
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public boolean isRetain() {
        return false;
    }

    @Override
    public void showSkills() {

    }

    @Override
    public void showToast(String message) {

    }
}
