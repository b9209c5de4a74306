/*
 * Draws a barrage of falling bitmap copies or right-to-left text on a transparent SurfaceView
 * layered over the window, with the frame loop running on a one-thread executor. startImageBarrage
 * builds 20 delayed items from a bitmap, records startTime and submits run(). Each run() pass
 * places every item from the elapsed time minus that item's delay. The loop ends when the surface
 * is destroyed, when requestStop is called, or when a pass draws nothing. onLayout must have set
 * viewWidth and setBarrageHeight the fall distance before images are started; surfaceReady,
 * stopping and items are read by the drawing thread and written from other methods.
 */
package com.jd.lib.intelligentassistance.view.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.jd.lib.intelligentassistance.R;
import com.weltetia.jdsdk.utils.DPIUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BarrageView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    private Paint paint;
    private SurfaceHolder holder;
    private boolean surfaceReady;
    private boolean running;

    /**
     * Item durations are picked in milliseconds from the range between minDuration and
     * maxDuration.
     */
    int maxDuration = 5500;
    int minDuration = 4000;
    int slowDuration = 7000;
    int mediumDuration = 5000;
    /**
     * These sizes are given in sp and turned into pixels in the constructor.
     */
    int textSize = 32;
    int baseSize = 18;
    Bitmap bitmap;
    RectF drawRect;
    Rect bitmapBounds;
    String[] barrageTexts;
    int viewWidth = 0;
    private int barrageHeight = 0;
    int charWidth = 0;
    /**
     * Number of image lanes; it is computed from the first item's size when it is 0 and kept for
     * later items.
     */
    int rowCount = 0;
    int maxLanes = 7;
    long startTime;
    /**
     * Bitmaps wider or taller than this are scaled to a square of this size before use.
     */
    int bitmapMaxSize;
    /**
     * Chooses the falling-image branch in run(); when false, the scrolling-text branch is used.
     */
    boolean hasContent = false;
    String text = "";
    List<BarrageItem> items = new ArrayList<>();
    /**
     * Checked on every loop pass; set by requestStop or by run() itself when no item drew in a
     * pass.
     */
    boolean stopping = false;
    Random random = new Random(System.currentTimeMillis());
    ExecutorService executor;

    /**
     * One moving element: x and y hold its current position and are rewritten every frame, delay
     * is the time in ms after startTime before it appears, and lane is a column index for images.
     */
    final class BarrageItem {
        String text;
        float xOffset;
        long duration;
        long delay;
        int textSize;
        int color;
        int size;
        int lane;

        float x;
        float y;
    }

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // One worker thread with a queue bounded at 1024; AbortPolicy makes execute throw
        // RejectedExecutionException once the queue is full.
        ThreadFactory namedThreadFactory = new ThreadFactoryBuilder().setNameFormat(getClass().getSimpleName()).build();
        executor = new ThreadPoolExecutor(
                1,
                1,
                0,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(1024),
                namedThreadFactory,
                new ThreadPoolExecutor.AbortPolicy()
        );

        textSize = DPIUtil.sp2px(context, textSize);
        baseSize = DPIUtil.sp2px(context, baseSize);

        // Placing the surface on top with a translucent format lets pixels cleared in run() show
        // what lies beneath.
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);

        holder = getHolder();

        holder.addCallback(this);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setDither(true);
    }

    /**
     * Prepares 20 falling image items from the bitmap and starts drawing on the executor.
     */
    void startImageBarrage(Bitmap source) {
        if (source != null) {
            // Scaling to a square does not keep the aspect ratio.
            if (source.getWidth() > bitmapMaxSize || source.getHeight() > bitmapMaxSize) {
                source = Bitmap.createScaledBitmap(source, bitmapMaxSize, bitmapMaxSize, true);
                if (source == null) {
                    return;
                }
            }
            // viewWidth is 0 until the first onLayout, so a call before layout prepares nothing.
            if (viewWidth != 0) {
                bitmap = source;
                bitmapBounds = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                drawRect = new RectF();
                int delay = 0;
                // Item delays step by 200 ms, so the 20 items appear at 0, 200, … 3800 ms.
                for (int index = 0; index < 20; index++) {
                    BarrageItem item = new BarrageItem();
                    item.size = getResources().getDimensionPixelOffset(R.dimen.dimen_24)
                            + random.nextInt(getResources().getDimensionPixelOffset(R.dimen.dimen_6));
                    // Example: 4000 + (5500 − 4000) × 0.5 gives a duration of 4750 ms.
                    item.duration = (int) (minDuration + (maxDuration - minDuration) * Math.random());
                    item.delay = delay;
                    delay += 200;
                    // Example: viewWidth 1080 and size 72 give 1080 / 72 − 1 = 14 lanes (0 to 13).
                    // If viewWidth is under twice the size, rowCount is 0 or less and nextInt
                    // throws IllegalArgumentException.
                    if (rowCount == 0) {
                        rowCount = viewWidth / item.size - 1;
                    }
                    item.lane = random.nextInt(rowCount);
                    // margin − nextInt(2 × margin) gives a horizontal drift between −margin + 1
                    // and margin; run() applies it in proportion to progress.
                    item.xOffset = getResources().getDimensionPixelOffset(R.dimen.barrageMaxMarginWidth)
                            - random.nextInt(getResources().getDimensionPixelOffset(R.dimen.barrageMaxMarginWidth) * 2);
                    item.x = item.lane * item.size;
                    items.add(item);
                }
                // Every item is timed from this one start time.
                startTime = System.currentTimeMillis();
                hasContent = true;
                stopping = false;
                executor.execute(this);
            }
        }
    }

    /**
     * 设置不同长度弹幕
     */
    public final void setTexts(String[] texts) {
        barrageTexts = texts.clone();
    }

    /**
     * 设置单个弹幕
     */
    public final void setText(String text) {
        this.text = text;
    }

    public final void setBarrageHeight(int barrageHeight) {
        this.barrageHeight = barrageHeight;

        paint.setTextSize(textSize);
        // charWidth is the pixel width of one wide character at textSize.
        charWidth = (int) paint.measureText("正");
    }

    /**
     * Only when no drawing loop is running and no items remain is the task posted, with a 400 ms
     * delay.
     */
    public final void startBarrage() {
        if (!running) {
            setVisibility(View.VISIBLE);

            if (items.isEmpty()) {
                postDelayed(new BarrageImageTask(this), 400);
            }
        }
    }

    public final void restartBarrage() {
        if (!running) {
            setVisibility(View.VISIBLE);

            if (items.isEmpty()) {
                postDelayed(new BarrageInitTask(this), 400);
            }
        }
    }

    public final void measureItem(BarrageItem item) {
        paint.setTextSize(item.textSize);
        // size becomes the text's pixel width at the item's own text size.
        item.size = (int) paint.measureText(item.text);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The width is taken only at the first layout, and later size changes do not update it.
        if (viewWidth == 0) {
            viewWidth = getWidth();
        }
    }

    public final void requestStop() {
        stopping = true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }

    @Override
    public void run() {
        // startBarrage and restartBarrage read this flag and do nothing while the loop runs.
        running = true;

        while (surfaceReady && !stopping) {
            // lockCanvas can return null, for example when the surface is not ready; that pass
            // then draws nothing.
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                try {
                    // 清屏
                    canvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
                    long runningTime = System.currentTimeMillis() - startTime;

                    if (items != null && !items.isEmpty()) {
                        // This local shadows the field; it records whether any item drew in this
                        // pass.
                        boolean running = false;

                        for (BarrageItem item : items) {
                            long time = runningTime - item.delay;

                            if (time < 0) {
                                continue;
                            }

                            if (hasContent) {
                                // Items start at y = -size and reach barrageHeight - size when
                                // scale is 1. Once y exceeds barrageHeight, the item is skipped
                                // for good.
                                if (item.y - barrageHeight > 0) {
                                    continue;
                                }

                                // scale passes 1 after the duration. For example, time 6000 with
                                // duration 4000 gives 1.5, which puts y past barrageHeight.
                                float scale = (time * 1.0f / item.duration);

                                // Example: barrageHeight 1000, time 2000 and duration 4000 give
                                // scale 0.5, so y = 500 − size.
                                item.y = barrageHeight * scale - item.size;

                                // The drift grows with scale, so items slide sideways as they
                                // fall.
                                drawRect.left = item.x + scale * item.xOffset;
                                drawRect.right = drawRect.left + item.size;
                                drawRect.top = item.y;
                                drawRect.bottom = drawRect.top + item.size;
                                canvas.drawBitmap(bitmap, bitmapBounds, drawRect, paint);
                                running = true;

                            } else {
                                // A text item that has moved fully past the left edge is skipped.
                                if (item.x + item.size < 0) {
                                    continue;
                                }

                                // x runs from viewWidth at time 0 to 0 at the end of the duration,
                                // then goes negative. For example, viewWidth 1000 at half the
                                // duration gives x = 500.
                                item.x = viewWidth * (1f - time * 1.0f / item.duration);

                                paint.setTextSize(item.textSize);
                                paint.setColor(item.color);

                                canvas.drawText(item.text, item.x, item.y, paint);
                                running = true;
                            }
                        }

                        // When every started item was skipped, the loop stops itself on the next
                        // check.
                        if (!running) {
                            stopping = true;
                        }
                    }
                } catch (Exception e) {
                    // A failing frame is logged, and the loop goes on to the next pass.
                    e.printStackTrace();

                } finally {
                    // 确保我们总是关闭画布
                    holder.unlockCanvasAndPost(canvas);
                }
            }

        }

        // Clearing items lets a later startBarrage or restartBarrage post again, and the hide task
        // goes to the UI thread.
        items.clear();
        post(new HideBarrageTask(this));

        running = false;
    }
}
