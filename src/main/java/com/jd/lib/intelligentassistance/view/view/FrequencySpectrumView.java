/*
 * Animates three vertical bars with rounded ends whose heights follow phase-shifted absolute sine
 * values of elapsed time. onMeasure resets the start time and fixes the bar x positions and the
 * height range. onDraw draws the bars and schedules itself again after 50 ms, so the animation
 * runs while the view keeps drawing. Colours, a narrower stroke and spacing can be set before
 * measuring.
 */
package com.jd.lib.intelligentassistance.view.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.weltetia.jdsdk.utils.DPIUtil;

public class FrequencySpectrumView extends View {
    private float[] barXs = new float[3];
    /**
     * Computed once when the class loads, and used for the positions and end offsets even when a
     * narrower stroke is drawn.
     */
    private static final float defaultStrokeWidth = DPIUtil.dip2px(3F);
    private float strokeWidth = 0;
    private float barSpacing = 0;
    private Paint paint;
    private int[] colors;
    private long startTime;
    private float minHeight;
    private float maxHeight;

    public FrequencySpectrumView(Context context) {
        super(context);
        initPaint();
    }

    public FrequencySpectrumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public FrequencySpectrumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
    }

    public final void setColors(int[] colors) {
        // Each bar reads colors[i], so the array needs at least three entries.
        this.colors = colors.clone();
    }

    public final void setNarrowStroke() {
        strokeWidth = DPIUtil.dip2px(2F);
    }

    /**
     * Spacing applies only if set before onMeasure; once it is non-zero, including the computed
     * default, it is kept on later measures.
     */
    public final void setBarSpacing() {
        barSpacing = DPIUtil.dip2px(4F);
    }

    public final void restartAnimation() {
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 开始时间
        startTime = System.currentTimeMillis();
        // view 宽度
        int width = getMeasuredWidth();
        // Bars range from a tenth of maxHeight up to maxHeight, which is the measured height less
        // 10 px.
        maxHeight = getMeasuredHeight() - 10;
        minHeight = maxHeight / 10f;

        int barCount = barXs.length;
        // 缺省间隔比
        if (barSpacing == 0) {
            // Example: width 60 and stroke 9 give (60 − 9) / 2 = 25.5, so the bars sit at x 4.5,
            // 30 and 55.5.
            barSpacing = (width - defaultStrokeWidth) / (barCount - 1);
        }
        for (int i = 0; i < barXs.length; i++) {
            barXs[i] = defaultStrokeWidth / 2 + i * barSpacing;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The sine input advances continuously with the time.
        double runningTime = (System.currentTimeMillis() - startTime) * 0.006283185307179587;

        float delta = maxHeight - minHeight;
        for (int i = 0; i < barXs.length; i++) {
            // The absolute value keeps percent between 0 and 1, and the per-bar phase term
            // staggers the bars.
            float percent = Math.abs((float) Math.sin(runningTime + 0.3141592653589793 + i * 1.2566370614359172));
            if(percent > 1) {
                percent = 1f;
            }
            if(percent < 0) {
                percent = 0f;
            }
            // The drawn length is minHeight plus this, so it ranges from minHeight to maxHeight.
            float lenth = percent * delta;
            if (colors != null) {
                paint.setColor(colors[i]);
            }
            // Bars grow upward from just above the bottom edge, leaving half a stroke for the
            // round end.
            float startY = getMeasuredHeight() - defaultStrokeWidth / 2 - 1;
            float endY = getMeasuredHeight() - defaultStrokeWidth / 2 - 1 - (minHeight + lenth);
            // stroke 宽度
            if(strokeWidth > 0) {
                paint.setStrokeWidth(strokeWidth);
            } else {
                paint.setStrokeWidth(defaultStrokeWidth);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.BUTT);

            canvas.drawLine(barXs[i], startY, barXs[i], endY, paint);

            // A BUTT cap stops the line at its ends, and filled circles of half the stroke width
            // then round off both ends. The style is reset to STROKE at the top of each iteration.
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(barXs[i], endY, paint.getStrokeWidth()/2,paint);
            canvas.drawCircle(barXs[i], startY, paint.getStrokeWidth()/2,paint);
        }
        // 持续动画
        postInvalidateDelayed(50);
    }
}
