/*
 * Reports a click on a function entry, using the view's tag as the index.
 */
package com.jd.lib.intelligentassistance.view.listener;

import android.view.View;

import com.jd.lib.intelligentassistance.view.ChatActionHandler;

public final class IndexClickListener implements View.OnClickListener {
    private ChatActionHandler screen;

    public IndexClickListener(ChatActionHandler screen) {
        this.screen = screen;
    }
    @Override
    public void onClick(View view) {
        // The tag must be an Integer: a null tag throws NullPointerException and any other type
        // throws ClassCastException.
        screen.trackFunctionClick(((Integer) view.getTag()).intValue());
    }
}
