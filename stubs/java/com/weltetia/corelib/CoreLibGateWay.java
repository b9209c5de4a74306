// Stand-in for the host app's CoreLibGateWay (host SDK, not served): the core library's start call,
// which has nothing to set up for this module.
package com.weltetia.corelib;

public class CoreLibGateWay {

	public static void init(boolean debug) {
	}
}
