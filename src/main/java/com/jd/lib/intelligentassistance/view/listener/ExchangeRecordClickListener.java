/*
 * Turns clicks on a SignInView's back or toMall views into closing that screen. It dispatches on
 * the clicked view's id, so one instance can be set on several views.
 */
package com.jd.lib.intelligentassistance.view.listener;

import android.view.View;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.view.SignInView;

public final class ExchangeRecordClickListener implements View.OnClickListener{

    /**
     * Set once by the constructor; a null screen throws on the first handled click.
     */
    private SignInView screen;

    public ExchangeRecordClickListener(SignInView screen) {
        this.screen = screen;
    }

    /**
     * Both back and toMall end in closePage, and other ids are ignored.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            screen.closePage();
        } else if (view.getId() == R.id.toMall) {
            screen.closePage();
        }
    }
}
