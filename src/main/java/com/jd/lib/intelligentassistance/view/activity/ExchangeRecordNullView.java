package com.jd.lib.intelligentassistance.view.activity;

import com.jd.lib.intelligentassistance.view.SignInView;

/**
 * No-op view used in place of the exchange record screen; every call is dropped.
 */
public final class ExchangeRecordNullView implements SignInView {
    @Override
    public void showToast(String message) {
    }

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
    public void closePage() {
    }

    @Override
    public void loadMoreRecords() {
    }

    @Override
    public void showRecords() {
    }
}
