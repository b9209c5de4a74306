package com.jd.lib.intelligentassistance.mvp.navigator;

import com.weltetia.cleanmvp.presenter.BaseNavigator;

/**
 * Navigator with no members, kept as the skill introduction module's BaseNavigator type.
 */
public final class SkillIntroductionNavigator extends BaseNavigator {
}
