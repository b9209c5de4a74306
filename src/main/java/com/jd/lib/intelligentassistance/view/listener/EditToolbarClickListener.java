package com.jd.lib.intelligentassistance.view.listener;

import android.view.View;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.view.AssistantView;

public final class EditToolbarClickListener implements View.OnClickListener {
    private AssistantView presenter;

    public EditToolbarClickListener(AssistantView presenter) {
        this.presenter = presenter;
    }

    /**
     * Dispatches by view id. Clicks from views other than back, clear and saveBtn are ignored.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            presenter.showLoading();
        } else if (view.getId() == R.id.clear) {
            presenter.showEmpty();
        } else if (view.getId() == R.id.saveBtn) {
            presenter.hideLoading();
        }
    }
}
