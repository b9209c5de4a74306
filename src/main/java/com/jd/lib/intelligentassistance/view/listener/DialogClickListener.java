package com.jd.lib.intelligentassistance.view.listener;

import android.view.View;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.view.SignInView;

public final class DialogClickListener implements View.OnClickListener{

    private SignInView presenter;

    public DialogClickListener(SignInView presenter) {
        this.presenter = presenter;
    }

    /**
     * Both back and toMall end in onExitClick, and other ids are ignored.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            presenter.showPlaceholder();
        } else if (view.getId() == R.id.toMall) {
            presenter.showPlaceholder();
        }
    }
}
