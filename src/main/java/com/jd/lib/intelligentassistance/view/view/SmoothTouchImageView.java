/*
 * Image view that animates a picture between a thumbnail rectangle on screen and a centered fit
 * inside itself, while a white backdrop fades in or out. Callers set the thumbnail rectangle with
 * setSourceRect, then call zoomIn or zoomOut; these only set the mode and a flag and request a
 * draw. The first draw with a size builds a TransformState once, and the first animated draw
 * resets the current values to the run's start and starts a 500 ms ValueAnimator.
 * SmoothUpdateListener writes each frame back into state and alpha, and SmoothAnimatorListener
 * settles the mode and reports it.
 */
package com.jd.lib.intelligentassistance.view.view;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.weltetia.common.utils.CooTouchImageView;
import com.weltetia.corelib.utils.Log;

/**
 * 需要放大的图片
 */
public class SmoothTouchImageView extends CooTouchImageView {
    /**
     * 源图片宽度
     */
    private int sourceWidth;
    /**
     * 源图片高度
     */
    private int sourceHeight;
    /**
     * 源图片左边距
     */
    private int sourceLeft;
    /**
     * 源图片上边距（已减去状态栏高度）
     */
    private int sourceTop;
    /**
     * 图片放大后的矩阵
     */
    private Matrix matrix;
    /**
     * 投影画笔
     */
    private Paint paint;
    /**
     * 动画过程中ImageView的缩放比例和位置
     */
    TransformState state;
    /**
     * 放大模式
     */
    int mode = MODE_NONE;
    /**
     * 正在进行放大动画
     */
    private boolean animating = false;
    /** The run in progress, dropped when the next one starts. */
    private ValueAnimator animator;
    /**
     * 每次绘制的投影透明度
     */
    int alpha = 0;
    /**
     * 正向动画
     */
    static final int MODE_IN = 1;
    /**
     * 逆向动画
     */
    static final int MODE_OUT = 2;
    /**
     * 当前图片静止状态
     */
    static final int MODE_NONE = 0;
    /**
     * Told the resulting mode after each run. It is set with setListener and may stay null.
     */
    OnStateChangedListener listener;

    public SmoothTouchImageView(Context context) {
        super(context);
        initPaints();
    }

    public SmoothTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public SmoothTouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    /**
     * Every constructor calls this, so matrix and paint are never null in onDraw. The paint starts
     * as opaque white, and later only its alpha changes.
     */
    private void initPaints() {
        matrix = new Matrix();
        paint = new Paint();
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 设置原缩率图的位置信息
     *
     * @param width        宽度
     * @param height       高度
     * @param left         左边距
     * @param top          上边距
     * @param statusHeight 状态栏高度
     */
    public final void setSourceRect(int width, int height, int left, int top, int statusHeight) {
        this.sourceWidth = width;
        this.sourceHeight = height;
        this.sourceLeft = left;
        // Top is stored relative to the area below the status bar: a top of 300 with a status
        // height of 75 gives 225.
        this.sourceTop = top - statusHeight;
    }

    /**
     * 启动普通view状态到全屏状态的动画
     */
    public final void zoomIn() {
        // Only marks the run; the animation begins on the next draw, once layout has given the
        // view a size.
        mode = MODE_IN;
        animating = true;
        invalidate();
    }

    /**
     * 启动全屏状态到普通View状态的动画
     */
    public final void zoomOut() {
        mode = MODE_OUT;
        animating = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a drawable there is nothing to size the scales against, so onDraw draws nothing,
        // not even the backdrop.
        if (getDrawable() == null) {
            return;
        }

        // 判断是否执行动画
        if (mode == MODE_IN || mode == MODE_OUT) {
            // 如果动画标志为true，则计算那张需要的数据
            if (animating && getDrawable() != null && state == null && getWidth() != 0 && getHeight() != 0) {
                // State is built only once and then reused, so the source rectangle and view size
                // in effect at this draw hold for every later run.
                state = new TransformState();
                // 计算初始的缩放比例
                float startScale;
                float scaleX = (float) sourceWidth / getDrawable().getIntrinsicWidth();
                float scaleY = (float) sourceHeight / getDrawable().getIntrinsicHeight();
                // The larger ratio makes the image cover the thumbnail, and the clip trims the
                // rest. A 1000x500 image in a 200x200 rectangle gives 0.2 and 0.4, so 0.4 is used
                // and the image is 400x200.
                startScale = scaleX > scaleY ? scaleX : scaleY;
                state.startScale = startScale;

                // 计算结束的缩放比例
                float endScale;
                float widthScale = (float) getWidth() / getDrawable().getIntrinsicWidth();
                float heightScale = (float) getHeight() / getDrawable().getIntrinsicHeight();
                // The smaller ratio fits the whole image in the view: the same image in a
                // 1080x1920 view gives 1.08 and 3.84, so 1.08 is used.
                endScale = widthScale < heightScale ? widthScale : heightScale;
                state.endScale = endScale;
                
                // 动画开始前的位置
                state.startBounds = new Bounds();
                state.startBounds.left = sourceLeft;
                state.startBounds.top = sourceTop;
                state.startBounds.width = sourceWidth;
                state.startBounds.height = sourceHeight;

                // 动画结束后的位置
                state.endBounds = new Bounds();
                float leftOffset;
                float topOffset;
                float drawedImageWidth = getDrawable().getIntrinsicWidth() * state.endScale;
                float drawedImageHeight = getDrawable().getIntrinsicHeight() * state.endScale;
                leftOffset = (getWidth() - drawedImageWidth) / 2;
                // These offsets center the fitted image: a 1080x540 image in 1080x1920 gets a left
                // of 0 and a top of 690.
                topOffset = (getHeight() - drawedImageHeight) / 2;
                state.endBounds.left = leftOffset;
                state.endBounds.top = topOffset;
                state.endBounds.width = drawedImageWidth;
                state.endBounds.height = drawedImageHeight;
                
                // 动画当前的位置
                state.bounds = new Bounds();
            }

            // Still null when the view had no size yet. The plain draw is used until a later frame
            // can build the state.
            if (state == null) {
                // 如果动画数据无法初始化，则执行普通的绘制流程
                super.onDraw(canvas);
                return;
            }
            // 根据当前mode模式（放大、缩小）给当前位置、缩放大小赋值
            if (animating) {
                // Copies the run's start values into the current ones, so the first frame matches
                // the animator's first value.
                if (mode == MODE_IN) {
                    state.scale = state.startScale;
                    try {
                        // Bounds is cloned because SmoothUpdateListener writes into state.bounds;
                        // sharing startBounds would overwrite the stored start for later runs.
                        state.bounds = (Bounds) state.startBounds.clone();
                    } catch (CloneNotSupportedException e) {
                        if (Log.D) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    state.scale = state.endScale;
                    try {
                        state.bounds = (Bounds) state.endBounds.clone();
                    } catch (CloneNotSupportedException e) {
                        if (Log.D) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // 绘制阴影
            paint.setAlpha(alpha);
            // The backdrop covers the whole canvas in white at the animated alpha, going from 0 to
            // 255 on a zoom-in and from 255 to 0 on a zoom-out.
            canvas.drawPaint(paint);
            // 对图片进行偏移、缩放
            int saveCount = canvas.getSaveCount();
            canvas.save();

            if (getDrawable() != null && state != null) {
                matrix.setScale(state.scale, state.scale);
                // Delta is half the difference between the scaled image and the bounds, so
                // shifting by it centers the image in the bounds. For example, scale 0.4 on a
                // 1000-wide image gives 400; with bounds of 200, the image shifts 100 to the left.
                float deltaX = state.scale * getDrawable().getIntrinsicWidth() / 2 - state.bounds.width / 2;
                float deltaY = state.scale * getDrawable().getIntrinsicHeight() / 2 - state.bounds.height / 2;
                matrix.postTranslate(-deltaX, -deltaY);
            }

            // Order matters here: move to the bounds corner, clip to the bounds size, then scale
            // and shift the image inside that clipped box. restoreToCount below undoes all three.
            canvas.translate(state.bounds.left, state.bounds.top);
            canvas.clipRect(0, 0, state.bounds.width, state.bounds.height);
            canvas.concat(matrix);
            getDrawable().draw(canvas);
            canvas.restoreToCount(saveCount);

            // 首次绘制后启动动画
            if (animating) {
                // Cleared before the animator starts, so later frames keep the animated values
                // instead of resetting to the start.
                animating = false;
                int currentMode = mode;
                
                if (state != null) {
                    // A run still going (back pressed during the zoom in) is dropped without its
                    // end listener, so only the new run sets the mode and reports.
                    if (animator != null) {
                        animator.removeAllListeners();
                        animator.cancel();
                    }
                    ValueAnimator valueAnimator = new ValueAnimator();
                    animator = valueAnimator;
                    // The run lasts 500 ms with accelerate-decelerate easing. The property names
                    // must match the keys SmoothUpdateListener reads, and alpha uses an int holder
                    // to match its Integer cast.
                    valueAnimator.setDuration(500);
                    valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    if (currentMode == MODE_IN) {
                        valueAnimator.setValues(PropertyValuesHolder.ofFloat("scale", state.startScale, state.endScale),
                                PropertyValuesHolder.ofFloat("left", state.startBounds.left, state.endBounds.left),
                                PropertyValuesHolder.ofFloat("top", state.startBounds.top, state.endBounds.top),
                                PropertyValuesHolder.ofFloat("width", state.startBounds.width, state.endBounds.width),
                                PropertyValuesHolder.ofFloat("height", state.startBounds.height, state.endBounds.height),
                                PropertyValuesHolder.ofInt("alpha", 0, 255));
                    } else {
                        valueAnimator.setValues(PropertyValuesHolder.ofFloat("scale", state.endScale, state.startScale),
                                PropertyValuesHolder.ofFloat("left", state.endBounds.left, state.startBounds.left),
                                PropertyValuesHolder.ofFloat("top", state.endBounds.top, state.startBounds.top),
                                PropertyValuesHolder.ofFloat("width", state.endBounds.width, state.startBounds.width),
                                PropertyValuesHolder.ofFloat("height", state.endBounds.height, state.startBounds.height),
                                PropertyValuesHolder.ofInt("alpha", 255, 0));
                    }
                    valueAnimator.addUpdateListener(new SmoothUpdateListener(this));
                    valueAnimator.addListener(new SmoothAnimatorListener(this, currentMode));
                    valueAnimator.start();
                }
            }
        } else {
            // 未执行动画时，绘制不透明背景后执行普通的绘制流程
            paint.setAlpha(255);
            // At rest, the backdrop is fully opaque white and the base class alone draws the
            // image.
            canvas.drawPaint(paint);
            super.onDraw(canvas);
        }
    }

    /**
     * 设置动画执行结束的监听器
     *
     * @param listener 监听器
     */
    public final void setListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 状态变更接口
     */
    public interface OnStateChangedListener {
        /**
         * Receives MODE_NONE after a zoom-in and MODE_OUT after a zoom-out.
         */
        void onStateChanged(int state);
    }

    /**
     * 当图片正在放大或缩小时，记录当前的各种位置信息
     */
    final class TransformState {
        /**当前的位置*/
        Bounds bounds;
        /**动画开始前的位置*/
        Bounds startBounds;
        /**动画结束后的位置*/
        Bounds endBounds;
        /**
         * 正常大小View的缩放比例
         */
        float startScale;
        /**
         * 全屏大小的缩放比例
         */
        float endScale;
        /**
         * 当前的缩放比例
         */
        float scale;
    }

    /**
     * 入参和离场参数的实体类
     */
    final class Bounds implements Cloneable {
        /**
         * 左边距
         */
        float left;
        /**
         * 上边距
         */
        float top;
        /**
         * 宽度
         */
        float width;
        /**
         * 高度
         */
        float height;

        @Override
        public final String toString() {
            return "[left:" + left + " top:" + top + " width:" + width + " height:" + height + "]";
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            // Object.clone copies the four floats, so the copy changes independently of its
            // source.
            return super.clone();
        }
    }
}
