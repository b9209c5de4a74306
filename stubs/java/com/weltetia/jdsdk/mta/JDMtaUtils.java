// Stand-in for the host's analytics (not rebuilt): each event is written to the log, tag "JDMta".
package com.weltetia.jdsdk.mta;

import android.content.Context;
import android.util.Log;

public class JDMtaUtils {

	private static final String TAG = "JDMta";

	public static void onClickWithPageId(Context context, String eventId, String pageClassName, String eventParam, String pageId) {
		Log.i(TAG, eventId + " param=" + eventParam + " page=" + pageId);
	}

	public static void onClickWithPageId(Context context, String eventId, String pageClassName, String eventParam, String extra, String pageId) {
		Log.i(TAG, eventId + " param=" + eventParam + " extra=" + extra + " page=" + pageId);
	}
}
