package com.jd.lib.intelligentassistance.view;

import com.weltetia.cleanmvp.presenter.IBaseUI;

/**
 * Skill introduction page, whose only job is to show the loaded skills.
 */
public interface LoadingView extends IBaseUI {
    void showSkills();
}
