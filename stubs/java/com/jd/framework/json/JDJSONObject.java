// Stand-in for the host SDK's JSON object (not served): a fastjson JSONObject, so a Map.
package com.jd.framework.json;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class JDJSONObject extends JSONObject {

	public JDJSONObject() {
	}

	public JDJSONObject(Map<String, Object> map) {
		super(map);
	}
}
