package com.jd.lib.intelligentassistance.view.listener;

import android.view.View;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.view.MallExchangeView;

public final class PreviewClickListener implements View.OnClickListener{
    private MallExchangeView presenter;

    public PreviewClickListener(MallExchangeView presenter) {
        this.presenter = presenter;
    }

    /**
     * Only back, exchange and close_preview are handled, each with its own presenter call. Other
     * ids do nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            presenter.showExchangeLoading();
        } else if (view.getId() == R.id.exchange) {
            presenter.showExchangeList();
        } else if (view.getId() == R.id.close_preview) {
            presenter.showExchangeError();
        }
    }
}
