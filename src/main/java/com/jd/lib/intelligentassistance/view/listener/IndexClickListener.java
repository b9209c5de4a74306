package com.jd.lib.intelligentassistance.view.listener;

import android.view.View;

import com.jd.lib.intelligentassistance.view.ChatActionHandler;

public final class IndexClickListener implements View.OnClickListener {
    private ChatActionHandler presenter;

    public IndexClickListener(ChatActionHandler presenter) {
        this.presenter = presenter;
    }
    /**
     * The clicked view's tag must be an Integer index. A missing or non-Integer tag throws.
     */
    @Override
    public void onClick(View view) {
        presenter.trackFunctionClick(((Integer) view.getTag()).intValue());
    }
}
