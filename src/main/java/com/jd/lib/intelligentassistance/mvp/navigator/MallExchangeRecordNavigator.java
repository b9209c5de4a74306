/*
 * Navigator for the exchange record screen; adds no members to BaseNavigator.
 */
package com.jd.lib.intelligentassistance.mvp.navigator;

import com.weltetia.cleanmvp.presenter.BaseNavigator;

public final class MallExchangeRecordNavigator extends BaseNavigator {
}
