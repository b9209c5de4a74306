// Stand-in for the host's screen metrics helper (not served), from the display metrics.
package com.weltetia.jdsdk.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size and dp-or-sp to pixel conversion from display metrics, rounding positive results to
 * nearest.
 */
public class DPIUtil {

	private static DisplayMetrics metrics() {
		return Resources.getSystem().getDisplayMetrics();
	}

	public static int getWidth() {
		return metrics().widthPixels;
	}

	public static int getHeight() {
		return metrics().heightPixels;
	}

	public static int dip2px(float dp) {
		return (int) (dp * metrics().density + 0.5f);
	}

	public static int sp2px(Context context, float sp) {
		return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
	}
}
