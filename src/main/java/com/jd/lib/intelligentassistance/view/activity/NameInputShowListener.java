/*
 * Puts the name area into edit mode on click, hiding the static name and showing the input field,
 * divider, rule hint and finish button with the keyboard.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class NameInputShowListener implements View.OnClickListener {

    final IntelligentAssistantMainActivity activity;

    NameInputShowListener(IntelligentAssistantMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        //点击编辑姓名时，显示小键盘
        activity.nameChildText.setVisibility(View.GONE);
        activity.inputNameEdit.setVisibility(View.VISIBLE);
        activity. septalLineView.setVisibility(View.VISIBLE);
        activity.nameRuleText.setVisibility(View.VISIBLE);
        // requestFocus must come before the toggle so the keyboard types into the name field;
        // since it toggles, a keyboard that is already up gets hidden.
        activity.inputNameEdit.requestFocus();
        activity.inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        activity.completeAdoptText.setVisibility(View.VISIBLE);
    }
}
