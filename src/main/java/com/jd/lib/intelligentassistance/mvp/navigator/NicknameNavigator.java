/*
 * Navigator for the nickname screen; adds no members to BaseNavigator.
 */
package com.jd.lib.intelligentassistance.mvp.navigator;

import com.weltetia.cleanmvp.presenter.BaseNavigator;

public final class NicknameNavigator extends BaseNavigator {
}
