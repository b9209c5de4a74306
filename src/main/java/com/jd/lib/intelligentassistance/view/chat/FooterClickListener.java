/*
 * Handles footer clicks for ExchangeRecordAdapter. Only when the adapter's footerState is 0 at
 * click time does it ask the adapter's callback to load more records.
 */
package com.jd.lib.intelligentassistance.view.chat;

import android.view.View;

final class FooterClickListener implements View.OnClickListener {
    final ExchangeRecordAdapter adapter;

    FooterClickListener(ExchangeRecordAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.footerState == 0) {
            adapter.callback.loadMoreRecords();
        }
    }
}
