/*
 * Application entry point. It installs MultiDex while the base context is attached, before classes
 * from secondary dex files load, then runs the two library initializers on creation.
 */
package com.jd.lib.intelligentassistance;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.weltetia.common.auraSetting.AuraGlobalSetting;
import com.weltetia.corelib.CoreLibGateWay;

public class DemoApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		AuraGlobalSetting.initJdMallBaseApplication(this);
		CoreLibGateWay.init(true);
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		MultiDex.install(base);
	}
}
