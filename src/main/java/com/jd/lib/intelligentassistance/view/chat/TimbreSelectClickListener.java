/*
 * Row click handler for choosing a timbre: it records the row as the adapter's selected position,
 * rebinds every row so only that one shows as selected, then reports the position to the adapter's
 * OnTimbreSelectListener, which must already be set.
 */
package com.jd.lib.intelligentassistance.view.chat;

import android.view.View;

/**
 * 选择音色
 */
final class TimbreSelectClickListener implements View.OnClickListener {
    /**
     * 父适配器
     */
    final TimbreAdapter owner;
    /**
     * 对应位置
     */
    final int position;

    /**
     * 初始化
     * @param adapter 父适配器
     * @param position 对应位置
     */
    TimbreSelectClickListener(TimbreAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        owner.selectedPosition = this.position;
        owner.notifyDataSetChanged();
        owner.listener.onSelected(this.position);
    }
}
