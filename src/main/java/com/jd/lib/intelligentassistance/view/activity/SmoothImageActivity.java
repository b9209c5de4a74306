/*
 * Full-screen image viewer. It zooms an image in from the position and size of its source view,
 * both passed as intent extras, and zooms it back out when back is pressed. onCreate reads the
 * extras, gives the source rectangle and zoom limit to the SmoothTouchImageView, attaches tap and
 * state listeners, and loads the URL through Fresco. The static helpers copy the image from
 * Fresco's disk cache to external storage and open the share panel for a local file.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.view.view.SmoothTouchImageView;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.ShareImageInfo;
import com.weltetia.common.entity.ShareInfo;
import com.weltetia.common.utils.FileUtils;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.common.utils.ShareUtil;
import com.weltetia.jdsdk.utils.DPIUtil;

import java.io.File;

public class SmoothImageActivity extends BaseActivity {
	/**
	 * The lowest allowed maximum zoom. It is also used on its own when either image-size extra is
	 * missing or not positive.
	 */
	private float minZoom = 3.0f;

	String imageUrl, act;
	/**
	 * The location and width/height fields describe the source rectangle the zoom starts from.
	 * imageWidth and imageHeight are the image's own size and are used only for the zoom limit.
	 */
	private int locationX, locationY;
	private int width, height, imageWidth, imageHeight;
	boolean isShare;
	View saveButton, shareButton;
	SmoothTouchImageView imageView = null;

	// Opens the share panel for a local image file
	static void shareImage(SmoothImageActivity activity, String directPath) {
		// All text fields are empty and the channel is "QRCode". The image comes from directPath.
		ShareInfo shareInfo = new ShareInfo("", "", "", "", "");
		shareInfo.setChannels("QRCode");
		ShareImageInfo shareImageInfo = new ShareImageInfo();
		shareImageInfo.directPath = directPath;
		shareInfo.setShareImageInfo(shareImageInfo);
		ShareUtil.open(activity, shareInfo);
	}

	// Copies the cached image into the external "image" folder and asks the media scanner to index it
	static File saveImage(SmoothImageActivity activity) {
		// The file name is everything after the last separator. A URL without a separator keeps
		// the whole string, because lastIndexOf returns -1 and -1 + 1 is 0. For example,
		// ".../a/b.jpg" is saved as image/b.jpg.
		String fileName = activity.imageUrl.substring(activity.imageUrl.lastIndexOf(File.separator) + 1);
		String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "image";
		File dir = new File(dirPath);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File target = new File(dir, fileName);
		String url = activity.imageUrl;
		// The image must already be in Fresco's main disk cache under this exact URL. On a cache
		// miss (not downloaded yet, or evicted) nothing is saved and null is returned.
		FileBinaryResource resource = (FileBinaryResource) Fresco.getImagePipelineFactory().getMainFileCache()
				.getResource(new SimpleCacheKey(url));
		if (resource == null) {
			return null;
		}
		File cached = resource.getFile();
		FileUtils.saveToFile(target.getPath(), cached.getPath());
		Uri uri = Uri.fromFile(target);
		activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
		return target;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		statusBarTransparentEnable = false;
		statusBarTintEnable = false;
		super.onCreate(savedInstanceState);

		setContentView(R.layout.guess_riddle_big_image);
		// Without an intent, every field keeps its default: null, 0 or false.
		if (getIntent() != null) {
			imageUrl = getIntent().getStringExtra("imageUrl");
			locationX = getIntent().getIntExtra("locationX", 0);
			locationY = getIntent().getIntExtra("locationY", 0);
			width = getIntent().getIntExtra("width", 0);
			height = getIntent().getIntExtra("height", 0);
			imageWidth = getIntent().getIntExtra("imageWidth", 0);
			imageHeight = getIntent().getIntExtra("imageHeight", 0);
			isShare = getIntent().getBooleanExtra("isShare", false);
			act = getIntent().getStringExtra("act");
		}
		imageView = findViewById(R.id.riddleBigImage);
		imageView.setSourceRect(width, height, locationX, locationY, getStatusHeight());
		imageView.zoomIn();
		imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// The limit is the scale the image needs to fill the screen below the status bar in its
		// second dimension after fit-center has fitted one. For example, a 1000x500 image on a
		// 1080x1920 screen with a 60-pixel status bar: 0.5 < 1860/1080, so the limit is
		// 1000·1860/(500·1080) ≈ 3.44, which is kept because it is above 3.
		float maxZoom = minZoom;
		if (imageWidth > 0 && imageHeight > 0) {
			if (((float) imageHeight / imageWidth) < ((float) (DPIUtil.getHeight() - getStatusHeight()) / DPIUtil.getWidth())) {
				maxZoom = ((float) imageWidth * (DPIUtil.getHeight() - getStatusHeight())) / (imageHeight * DPIUtil.getWidth());
			} else {
				maxZoom = ((float) imageHeight * DPIUtil.getWidth()) / (imageWidth * (DPIUtil.getHeight() - getStatusHeight()));
			}
			// The limit never drops below minZoom. So an image shaped close to the screen, with a
			// fill ratio near 1, still allows 3x zoom.
			if (maxZoom < minZoom) {
				maxZoom = minZoom;
			}
		}
		imageView.setMaxZoom(maxZoom);
		imageView.setEnabled(false);
		imageView.setOnDoubleTapListener(new SmoothImageTapListener(this));
		imageView.setListener(new SmoothImageStateListener(this));
		// The controller auto-plays animations and is set before the URL is loaded, so animated
		// images start playing on their own.
		AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).build();
		imageView.setController(controller);
		JDImageUtils.displayImage(imageUrl, imageView, null, false);

	}

	/**
	 * Back does not finish the activity here, because super.onBackPressed is not called. It hides
	 * the save and share buttons, which may still be null, and asks the view to zoom out.
	 */
	@Override
	public void onBackPressed() {
		if (saveButton != null) {
			saveButton.setVisibility(View.GONE);
		}
		if (shareButton != null) {
			shareButton.setVisibility(View.GONE);
		}
		imageView.zoomOut();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// When the activity is finishing, passing 0 and 0 turns off the window transition
		// animation for the exit.
		if(isFinishing()) {
			overridePendingTransition(0, 0);
		}
	}
}
