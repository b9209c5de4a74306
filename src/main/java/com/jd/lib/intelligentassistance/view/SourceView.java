package com.jd.lib.intelligentassistance.view;

import com.weltetia.cleanmvp.presenter.IBaseUI;

/**
 * Voice timbre page: starts and stops a tone's audition, applies a tone and closes with the tone
 * being played.
 */
public interface SourceView extends IBaseUI {
    void stopAudition(String toneId);

    void startAudition(String toneId, String text);

    void finishWithPlayingTone();

    void showNetworkFailure();

    void applyTone(String toneId);
}
