// Stand-in for the host's image loader (not served): Fresco loads the URL, into the drawee itself
// or, for a plain ImageView or a listener, as a decoded bitmap delivered on the main thread.
package com.weltetia.common.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.common.references.CloseableReference;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.app.util.image.assist.JDFailReason;
import com.weltetia.app.util.image.listener.JDImageLoadingListener;

public class JDImageUtils {

	private static final int PLACEHOLDER_COLOR = Color.LTGRAY;

	public static void displayImage(String url, ImageView view) {
		displayImage(url, view, null, false);
	}

	public static void displayImage(String url, final ImageView view, JDDisplayImageOptions options, boolean flag) {
		if (view instanceof SimpleDraweeView) {
			SimpleDraweeView drawee = (SimpleDraweeView) view;
			if (options != null && options.getPlaceholder() != 0) {
				drawee.getHierarchy().setPlaceholderImage(new ColorDrawable(PLACEHOLDER_COLOR));
			}
			drawee.setImageURI(url);
			return;
		}
		loadImage(url, view.getWidth(), view.getHeight(), new JDImageLoadingListener() {
			@Override
			public void onLoadingStarted(String uri, android.view.View v) {
			}

			@Override
			public void onLoadingFailed(String uri, android.view.View v, JDFailReason reason) {
			}

			@Override
			public void onLoadingComplete(String uri, android.view.View v, Bitmap bitmap) {
				view.setImageBitmap(bitmap);
			}

			@Override
			public void onLoadingCancelled(String uri, android.view.View v) {
			}
		});
	}

	public static void loadImage(final String url, int width, int height, final JDImageLoadingListener listener) {
		listener.onLoadingStarted(url, null);
		if (TextUtils.isEmpty(url)) {
			listener.onLoadingFailed(url, null, new JDFailReason(null));
			return;
		}
		ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
		if (width > 0 && height > 0) {
			request.setResizeOptions(new ResizeOptions(width, height));
		}
		Fresco.getImagePipeline().fetchDecodedImage(request.build(), null).subscribe(new BaseBitmapDataSubscriber() {
			@Override
			protected void onNewResultImpl(Bitmap bitmap) {
				// The pipeline's bitmap is released after this call: hand on a copy.
				listener.onLoadingComplete(url, null, bitmap == null ? null : bitmap.copy(bitmap.getConfig(), false));
			}

			@Override
			protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
				listener.onLoadingFailed(url, null, new JDFailReason(dataSource.getFailureCause()));
			}

			@Override
			public void onCancellation(DataSource<CloseableReference<CloseableImage>> dataSource) {
				listener.onLoadingCancelled(url, null);
			}
		}, UiThreadImmediateExecutorService.getInstance());
	}
}
