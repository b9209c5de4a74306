// Stand-in for the host's permission helper (not served): Android's own check, and a request when
// the permission is missing.
package com.weltetia.common.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.weltetia.common.auraSetting.AuraGlobalSetting;

public class PermissionHelper {

	private static final int REQUEST_CODE = 7;

	public interface PermissionResultCallBack {
		void onGranted();
	}

	public static Bundle generateBundle(String moduleName, String className, String methodName) {
		Bundle bundle = new Bundle();
		bundle.putString("moduleName", moduleName);
		bundle.putString("className", className);
		bundle.putString("methodName", methodName);
		return bundle;
	}

	public static boolean hasGrantedRecordAudio(Bundle bundle) {
		return AuraGlobalSetting.getApplication().checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
	}

	public static boolean hasGrantedRecordAudio(Activity activity, Bundle bundle, PermissionResultCallBack callBack) {
		return hasPermission(activity, bundle, Manifest.permission.RECORD_AUDIO, callBack);
	}

	public static boolean hasGrantedExternalStorage(Activity activity, Bundle bundle, PermissionResultCallBack callBack) {
		return hasPermission(activity, bundle, Manifest.permission.WRITE_EXTERNAL_STORAGE, callBack);
	}

	public static boolean hasPermission(Activity activity, Bundle bundle, String permission, PermissionResultCallBack callBack) {
		if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
			if (callBack != null) {
				callBack.onGranted();
			}
			return true;
		}
		activity.requestPermissions(new String[]{permission}, REQUEST_CODE);
		return false;
	}
}
