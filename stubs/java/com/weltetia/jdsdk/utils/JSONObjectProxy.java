// Stand-in for the host's JSON response object (not served): an org.json JSONObject.
package com.weltetia.jdsdk.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONObjectProxy extends JSONObject {

	public JSONObjectProxy(String json) throws JSONException {
		super(json);
	}
}
