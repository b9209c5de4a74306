// Stand-in for the host's pool accessor (not served): every pool is the same asynchronous pool.
package com.weltetia.cleanmvp.engine;

import com.weltetia.common.frame.IMyActivity;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;

public class HttpGroupUtil {

	private static final HttpGroup POOL = new HttpGroup();

	public HttpGroup getHttpGroupaAsynPool() {
		return POOL;
	}

	public HttpGroup getHttpGroupaAsynPool(IMyActivity activity, Object bind) {
		return POOL;
	}
}
