/*
 * Closes the activity's popup window when the back key reaches the view this listener is attached
 * to.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.view.KeyEvent;
import android.view.View;

final class KeyDismissListener implements View.OnKeyListener{

    final IntelligentAssistantMainActivity activity;

    KeyDismissListener(IntelligentAssistantMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            activity.popupWindow.dismiss();
        }
        // Returning false leaves the event unconsumed, and with no action check both the press and
        // the release of back call dismiss.
        return false;
    }
}
