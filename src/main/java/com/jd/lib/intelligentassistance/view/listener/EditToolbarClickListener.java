/*
 * Routes clicks on the name-edit toolbar to the screen: back exits the page, clear empties the
 * name and save opens the rename card dialog. Any other id is ignored.
 */
package com.jd.lib.intelligentassistance.view.listener;

import android.view.View;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.view.AssistantView;

public final class EditToolbarClickListener implements View.OnClickListener {
    private AssistantView screen;

    public EditToolbarClickListener(AssistantView screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            screen.exitPage();
        } else if (view.getId() == R.id.clear) {
            screen.clearName();
        } else if (view.getId() == R.id.saveBtn) {
            screen.showRenameCardDialog();
        }
    }
}
