// Stand-in for the host's inflate helper (not served): the layout is inflated into the root.
package com.weltetia.common.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ImageUtil {

	public static View inflate(Context context, int layout, ViewGroup root) {
		return LayoutInflater.from(context).inflate(layout, root, root != null);
	}
}
