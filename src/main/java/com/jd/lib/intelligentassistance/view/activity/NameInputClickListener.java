/*
 * Switches the name area to edit mode on click, hiding the static name and showing the input
 * field, divider, rule hint and finish button.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class NameInputClickListener implements View.OnClickListener{

    final IntelligentAssistantMainActivity activity;

    NameInputClickListener(IntelligentAssistantMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.nameChildText.setVisibility(View.GONE);
        activity.inputNameEdit.setVisibility(View.VISIBLE);
        activity.septalLineView.setVisibility(View.VISIBLE);
        activity.nameRuleText.setVisibility(View.VISIBLE);
        // Focus goes to the field before the keyboard is toggled so typing lands in it; because it
        // toggles, an already open keyboard is hidden instead.
        activity.inputNameEdit.requestFocus();
        activity.inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        activity.completeAdoptText.setVisibility(View.VISIBLE);
    }
}
