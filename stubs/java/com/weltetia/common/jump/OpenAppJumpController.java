// Stand-in for the host's link router (not served). A link "assistant://<Screen>?key=value..."
// opens the screen of this app whose class is named <Screen>, with each query parameter as a
// string extra, for a result when opened from a screen; any other link is handed to the system.
package com.weltetia.common.jump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

public class OpenAppJumpController {

	public static final String SCHEME = "assistant";

	public static void dispatchJumpRequest(Context context, Intent intent) {
		Uri uri = intent.getData();
		if (uri == null) {
			return;
		}
		Intent jump;
		if (SCHEME.equals(uri.getScheme())) {
			String screen = findScreen(context, uri.getHost());
			if (screen == null) {
				return;
			}
			jump = new Intent().setClassName(context, screen);
			for (String key : uri.getQueryParameterNames()) {
				jump.putExtra(key, uri.getQueryParameter(key));
			}
		} else {
			jump = new Intent(Intent.ACTION_VIEW, uri);
		}
		if (context instanceof Activity) {
			((Activity) context).startActivityForResult(jump, 0);
		} else {
			context.startActivity(jump.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}

	private static String findScreen(Context context, String name) {
		try {
			ActivityInfo[] activities = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
			for (ActivityInfo activity : activities) {
				if (activity.name.endsWith("." + name)) {
					return activity.name;
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			// Not installed: no screen to open.
		}
		return null;
	}
}
