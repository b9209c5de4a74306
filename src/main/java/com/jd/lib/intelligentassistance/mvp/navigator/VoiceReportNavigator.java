package com.jd.lib.intelligentassistance.mvp.navigator;

import com.weltetia.cleanmvp.presenter.BaseNavigator;

/**
 * Navigator with no members, kept as the voice report module's BaseNavigator type.
 */
public final class VoiceReportNavigator extends BaseNavigator {

}
