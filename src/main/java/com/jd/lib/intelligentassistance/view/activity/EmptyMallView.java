/*
 * No-op MallExchangeView: toast, progress, closing, preview, detail, exchange result, records and
 * wallet calls are all ignored, and isRetain returns false, so a mall presenter can drive it with
 * no visible effect.
 */
package com.jd.lib.intelligentassistance.view.activity;

import com.jd.lib.intelligentassistance.model.entity.MallExchangeEntity;
import com.jd.lib.intelligentassistance.view.MallExchangeView;

public final class EmptyMallView implements MallExchangeView {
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
    public void hidePreview() {

    }

    @Override
    public void showExchangeResult() {

    }

    @Override
    public void openExchangeRecords() {

    }

    /**
     * The entity is never read, so null is accepted.
     */
    @Override
    public void showExchangeDetail(MallExchangeEntity mallEntity) {

    }

    @Override
    public void showPreview(MallExchangeEntity mallEntity) {

    }

    @Override
    public void showWallet() {

    }
}
