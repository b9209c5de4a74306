/*
 * View that draws three overlapping waves, with one vertical line per pixel column, whose height
 * swings with a byte amplitude. Each draw advances the phase by 0.2 radians and, while animating,
 * posts another invalidate, so the waves scroll until setAnimating(false). Colors come from layout
 * attributes or from setColors.
 */
package com.jd.lib.intelligentassistance.view.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.jd.lib.intelligentassistance.R;

/**
 * 可以随着音量大小，波动的声音
 */
public class VolumeRipple extends View {

    /**
     * 每次循环都增加这个数值
     */
    private float phase = 0;
    private int colorOne;
    private int colorTwo;
    private int colorThree;
    /**
     * 声音幅度
     */
    private byte amplitude;
    private Paint paintOne;
    private Paint paintTwo;
    private Paint paintThree;
    /**
     * 需要绘制的view宽度
     */
    private int wight;
    /**
     * 需要绘制的view高度
     */
    private int viewHeight;
    /**
     * 每个点占用的弧度
     */
    private double anglePreStep;
    private boolean animating;
    public VolumeRipple(Context context) {
        this(context, null);
    }

    public VolumeRipple(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray typedValue = context.obtainStyledAttributes(attrs, R.styleable.VolumeRipple);
            // Unset attributes default to opaque black. With no attrs at all, the colors stay 0,
            // which is fully transparent.
            colorOne = typedValue.getColor(R.styleable.VolumeRipple_rippleOneColor, 0xFF000000);
            colorTwo = typedValue.getColor(R.styleable.VolumeRipple_rippleTwoColor, 0xFF000000);
            colorThree = typedValue.getColor(R.styleable.VolumeRipple_rippleThreeColor, 0xFF000000);
            typedValue.recycle();
        }
        paintOne = new Paint();
        paintOne.setStyle(Paint.Style.STROKE);
        paintOne.setStrokeWidth(1);
        paintOne.setAntiAlias(true);
        paintOne.setColor(colorOne);

        paintTwo = new Paint();
        paintTwo.setStyle(Paint.Style.STROKE);
        paintTwo.setStrokeWidth(1);
        paintTwo.setAntiAlias(true);
        paintTwo.setColor(colorTwo);

        paintThree = new Paint();
        paintThree.setStyle(Paint.Style.STROKE);
        paintThree.setStrokeWidth(1);
        paintThree.setAntiAlias(true);
        paintThree.setColor(colorThree);
    }

    /**
     * 开启动画
     *
     * @param animating true开启，false，停止
     */
    public final void setAnimating(boolean animating) {
        this.animating = animating;
        if (this.animating) {
            postInvalidate();
        }
    }

    /**
     * The value is only stored; the new amplitude shows on the next draw.
     */
    public final void setAmplitude(byte amplitude) {
        this.amplitude = amplitude;
    }

    /**
     * Needs at least three colors, one per wave in order.
     */
    public final void setColors(int[] colors) {
        paintOne.setColor(colors[0]);
        paintTwo.setColor(colors[1]);
        paintThree.setColor(colors[2]);

        postInvalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        wight = w;
        viewHeight = h;
        // One full sine period spans the width: at 360 px, each column advances the angle by
        // 2π/360.
        anglePreStep = 2 * Math.PI / wight;
    }

    @Override
    public void draw(Canvas canvas) {
        // The lines are drawn after super.draw, so they sit over the background.
        super.draw(canvas);
        float startX;
        float stopYOne;
        float stopYTwo;
        float stopYThree;
        for (int i = 0; i < wight; i++) {
            startX = i;
            // Each line runs from the bottom edge up to a wave around mid-height: for a height of
            // 100, the top is at y = 50 + sin(...)·(amplitude+5). The three waves swing by
            // amplitude plus 5, 10 and 15, with the middle one a quarter period ahead through cos.
            // A negative byte amplitude flips a wave.
            stopYOne = (float) ((viewHeight >> 1) - Math.sin(anglePreStep * i + phase) * (amplitude+5));
            stopYTwo = (float) ((viewHeight >> 1) - Math.cos(anglePreStep * i + phase) * (amplitude+10));
            stopYThree = (float) ((viewHeight >> 1) - Math.sin(anglePreStep * i + phase) * (amplitude+15));
            canvas.drawLine(startX, viewHeight, startX, viewHeight - stopYOne, paintOne);
            canvas.drawLine(startX, viewHeight, startX, viewHeight - stopYTwo, paintTwo);
            canvas.drawLine(startX, viewHeight, startX, viewHeight - stopYThree, paintThree);
        }
        // At 0.2 per frame, a full cycle takes about 31.4 frames.
        phase += 0.2;
        // The phase wraps by a whole period, so the wave runs on without a jump.
        if (phase >= 2 * Math.PI) {
            phase -= 2 * Math.PI;
        }
        // Drawing keeps requesting the next frame while animating; clearing the flag makes the
        // current frame the last.
        if (animating) {
            postInvalidate();
        }
    }
}
