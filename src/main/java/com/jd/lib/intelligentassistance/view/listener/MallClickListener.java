package com.jd.lib.intelligentassistance.view.listener;

import android.view.View;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.view.MallExchangeView;

public final class MallClickListener implements View.OnClickListener{
    private MallExchangeView screen;

    public MallClickListener(MallExchangeView screen) {
        this.screen = screen;
    }

    /**
     * Only back, exchange and close_preview are handled, each with its own screen call. Other
     * ids do nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            screen.closePage();
        } else if (view.getId() == R.id.exchange) {
            screen.openExchangeRecords();
        } else if (view.getId() == R.id.close_preview) {
            screen.hidePreview();
        }
    }
}
