// Stand-in for the host's zoomable image view (not served): a SimpleDraweeView that pinch-zooms
// between 1 and the maximum zoom and reports taps to the double-tap listener.
package com.weltetia.common.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

public class CooTouchImageView extends SimpleDraweeView {

	private float maxZoom = 3f;
	private float zoom = 1f;
	private GestureDetector gestureDetector;
	private ScaleGestureDetector scaleDetector;

	public CooTouchImageView(Context context) {
		super(context);
		init(context);
	}

	public CooTouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CooTouchImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				zoom = Math.max(1f, Math.min(maxZoom, zoom * detector.getScaleFactor()));
				setScaleX(zoom);
				setScaleY(zoom);
				return true;
			}
		});
	}

	public void setMaxZoom(float maxZoom) {
		this.maxZoom = maxZoom;
	}

	public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
		gestureDetector.setOnDoubleTapListener(listener);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		return true;
	}
}
