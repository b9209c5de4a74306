/*
 * Copies the text given at construction to the system clipboard when its view is clicked, then
 * closes the activity's popup window.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

final class ClipboardCopyListener implements View.OnClickListener {
    final IntelligentAssistantMainActivity activity;
    final String text;

    ClipboardCopyListener(IntelligentAssistantMainActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
        // Dismissing comes after setPrimaryClip, so the popup closes only once the copy call has
        // returned.
        activity.popupWindow.dismiss();
    }
}
