// Stand-in for the host app's AuraGlobalSetting (host SDK, not served): it sets up for a module
// what the host app sets up for it at start, here Fresco, which every SimpleDraweeView needs.
package com.weltetia.common.auraSetting;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;

public class AuraGlobalSetting {

	public static void initJdMallBaseApplication(Application application) {
		if (application.getApplicationInfo().nativeLibraryDir == null) {
			// No packaged native libraries (a JVM host): SoLoader falls back to System.loadLibrary.
			SoLoader.setInTestMode();
		}
		Fresco.initialize(application);
	}
}
