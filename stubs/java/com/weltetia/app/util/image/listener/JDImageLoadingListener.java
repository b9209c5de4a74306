// Stand-in for the host SDK's image loading listener (not served).
package com.weltetia.app.util.image.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.weltetia.app.util.image.assist.JDFailReason;

public interface JDImageLoadingListener {

	void onLoadingStarted(String uri, View view);

	void onLoadingFailed(String uri, View view, JDFailReason reason);

	void onLoadingComplete(String uri, View view, Bitmap bitmap);

	void onLoadingCancelled(String uri, View view);
}
