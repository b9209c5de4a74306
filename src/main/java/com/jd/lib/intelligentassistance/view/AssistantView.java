package com.jd.lib.intelligentassistance.view;

import com.weltetia.cleanmvp.presenter.IBaseUI;

/**
 * Nickname page: follows the typed name, shows a refused name, clears the field, asks before a
 * rename card is used, reports the saved name and exits.
 */
public interface AssistantView extends IBaseUI {
    void onNameChanged(int length);

    void showNameError(String message);

    void exitPage();

    void showRenameCardDialog();
    void clearName();

    void onNameSaved();
}
