/*
 * Voice settings screen: voice on or off, report tips and level, ring or media selection.
 */
package com.jd.lib.intelligentassistance.view;

import com.weltetia.cleanmvp.presenter.IBaseUI;

public interface VoiceView extends IBaseUI {
    void showVoiceOn();

    void showReportTips(boolean shown);

    void showReportLevel(int control);

    void showVoiceOff();

    void selectRing();

    void selectMedia();
}
