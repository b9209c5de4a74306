// Stand-in for the host SDK's JSON facade (not served): it hands on to fastjson, whose
// JSONException the callers catch.
package com.jd.framework.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class JDJSON {

	public static JDJSONObject parseObject(String text) {
		JSONObject object = JSON.parseObject(text);
		return object == null ? null : new JDJSONObject(object);
	}

	public static <T> T parseObject(String text, Class<T> clazz) {
		return JSON.parseObject(text, clazz);
	}

	public static <T> List<T> parseArray(String text, Class<T> clazz) {
		return JSON.parseArray(text, clazz);
	}
}
