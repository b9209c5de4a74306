// Stand-in for the host's toast helper (not served).
package com.weltetia.jdsdk.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void shortToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * A centred toast; the host's icon style is not drawn.
	 */
	public static void showToastInCenter(Context context, byte iconType, String msg, int duration) {
		Toast toast = Toast.makeText(context, msg, duration);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
