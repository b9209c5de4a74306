// Stand-in for the host's package info helper (not served): the app's version name from the
// PackageManager.
package com.weltetia.jdsdk.utils;

import android.app.Application;
import android.content.pm.PackageManager;

import com.weltetia.common.auraSetting.AuraGlobalSetting;

public class PackageInfoUtil {

	public static String getVersionName() {
		Application app = AuraGlobalSetting.getApplication();
		try {
			return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
