// Stand-in for the host's response (not served): the body text and the body as JSON.
package com.weltetia.jdsdk.network.toolbox;

import com.weltetia.jdsdk.utils.JSONObjectProxy;

public class HttpResponse {

	private final String body;
	private final JSONObjectProxy json;

	HttpResponse(String body, JSONObjectProxy json) {
		this.body = body;
		this.json = json;
	}

	public String getString() {
		return body;
	}

	public JSONObjectProxy getJSONObject() {
		return json;
	}
}
