// Stand-in for the host app's CoreLibGateWay (host SDK, not served): the core library's start
// call, which switches its debug logging.
package com.weltetia.corelib;

import com.weltetia.corelib.utils.Log;

public class CoreLibGateWay {

	public static void init(boolean debug) {
		Log.D = debug;
	}
}
