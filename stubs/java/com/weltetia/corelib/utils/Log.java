// Stand-in for the host's core log (not served): android.util.Log behind the debug switch that
// CoreLibGateWay.init sets.
package com.weltetia.corelib.utils;

public class Log {

	public static boolean D;

	public static void d(String tag, String msg) {
		if (D) {
			android.util.Log.d(tag, msg);
		}
	}

	public static void i(String tag, String msg) {
		if (D) {
			android.util.Log.i(tag, msg);
		}
	}
}
