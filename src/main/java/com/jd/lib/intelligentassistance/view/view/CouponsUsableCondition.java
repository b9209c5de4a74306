/*
 * Draws one line of text centred in the view, with colour and size taken from styleable
 * attributes. When the text is wider than the view, the text size is halved until the text fits.
 * setText only stores the string and does not invalidate, so the new text shows on the next draw.
 */
package com.jd.lib.intelligentassistance.view.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.jd.lib.intelligentassistance.R;

public class CouponsUsableCondition extends View {
    private TextPaint textPaint;
    private int textColor;
    private int textSize;

    private int viewWidth;
    private int viewHeight;

    private float textWidth;
    private String text;

    public CouponsUsableCondition(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CouponsUsableCondition);

        // If the attributes are missing, the colour is 0 (transparent) and the size 0.
        textColor = array.getInteger(R.styleable.CouponsUsableCondition_contentTextColor, 0);
        textSize = array.getDimensionPixelSize(R.styleable.CouponsUsableCondition_contentTextSize, 0);

        array.recycle();

        textPaint = new TextPaint();
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        if (text != null) {
            textWidth = textPaint.measureText(text);

            // Example: text 500 px wide in a 400 px view fits after one halving, at about 250 px.
            // The reduced size stays on textPaint, so later draws start from it.
            if (textWidth > viewWidth) {
                while (textWidth > viewWidth) {
                    textPaint.setTextSize(textPaint.getTextSize() * 0.5f);

                    textWidth = textPaint.measureText(text);
                }
            }

            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // Font metrics move the baseline so that the glyph box is centred vertically.
            float baseline = viewHeight * 0.5f - metrics.descent + (metrics.bottom - metrics.top) * 0.5f;

            canvas.drawText(text, viewWidth * 0.5f - textPaint.measureText(text) * 0.5f, baseline, textPaint);
        }
    }

    public final void setText(String text) {
        this.text = text;
    }
}
