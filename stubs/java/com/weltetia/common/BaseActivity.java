// Stand-in for the host SDK's screen base (not served): status bar flags, analytics page id,
// preference helpers over the app's default SharedPreferences, and small UI helpers.
package com.weltetia.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.weltetia.common.frame.IMyActivity;

public class BaseActivity extends Activity implements IMyActivity {

	protected boolean statusBarTransparentEnable = true;
	protected boolean statusBarTintEnable = true;
	private final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (statusBarTransparentEnable) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		} else if (statusBarTintEnable) {
			getWindow().setStatusBarColor(Color.WHITE);
		}
	}

	/**
	 * The page id of the analytics, which is logged.
	 */
	public void setPageId(String pageId) {
		android.util.Log.i("JDMta", "page " + pageId);
	}

	public int getStatusHeight() {
		int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
	}

	public boolean getBooleanFromPreference(String key, boolean defValue) {
		return preferences().getBoolean(key, defValue);
	}

	public void putBooleanToPreference(String key, boolean value) {
		preferences().edit().putBoolean(key, value).apply();
	}

	public String getStringFromPreference(String key) {
		return preferences().getString(key, "");
	}

	public String getStringFromPreference(String key, String defValue) {
		return preferences().getString(key, defValue);
	}

	public void putStringToPreference(String key, String value) {
		preferences().edit().putString(key, value).apply();
	}

	public void hideSoftInput() {
		View focus = getCurrentFocus();
		View target = focus != null ? focus : getWindow().getDecorView();
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(target.getWindowToken(), 0);
	}

	public void post(Runnable runnable, int delayMillis) {
		handler.postDelayed(runnable, delayMillis);
	}

	private SharedPreferences preferences() {
		return PreferenceManager.getDefaultSharedPreferences(this);
	}
}
