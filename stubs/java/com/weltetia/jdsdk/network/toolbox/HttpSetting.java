// Stand-in for the host's request description (not served): host, gateway function, JSON
// parameters and the listener.
package com.weltetia.jdsdk.network.toolbox;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds a request's host, function id, JSON parameters and listener, read back through
 * package-private getters.
 */
public class HttpSetting {

	private String host;
	private String functionId;
	private final JSONObject params = new JSONObject();
	private HttpGroup.OnCommonListener listener;

	public void setHost(String host) {
		this.host = host;
	}

	public void setFunctionId(String functionId) {
		this.functionId = functionId;
	}

	public void putJsonParam(String key, Object value) {
		try {
			params.put(key, value);
		} catch (JSONException e) {
			throw new IllegalArgumentException(key, e);
		}
	}

	public void setListener(HttpGroup.OnCommonListener listener) {
		this.listener = listener;
	}

	String getHost() {
		return host;
	}

	String getFunctionId() {
		return functionId;
	}

	JSONObject getParams() {
		return params;
	}

	HttpGroup.OnCommonListener getListener() {
		return listener;
	}
}
