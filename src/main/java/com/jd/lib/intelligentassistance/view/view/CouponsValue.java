/*
 * Draws a currency symbol followed by a value on one shared baseline, centred horizontally as a
 * pair, each with its own paint, colour and size from attributes. setValue splits a string into
 * symbol and value. onDraw shrinks both paints together until the pair fits the measured width,
 * and draws nothing if either part is empty. setValue does not invalidate, so changes appear on
 * the next draw.
 */
package com.jd.lib.intelligentassistance.view.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.jd.lib.intelligentassistance.R;

public class CouponsValue extends View {
    private TextPaint symbolPaint;
    private TextPaint valuePaint;
    private int symbolTextSize;
    private int valueMaxTextSize;
    private int symbolColor;
    private int valueColor;
    private String symbolText;
    private String valueText;

    private int viewWidth;
    private int viewHeight;
    private float totalWidth;

    public CouponsValue(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.CouponsValue);

        // Any missing attribute falls back to 0 for sizes and colours, or null for the strings.
        symbolTextSize = array.getDimensionPixelSize(R.styleable.CouponsValue_currencySymbolTextSize, 0);
        valueMaxTextSize = array.getDimensionPixelSize(R.styleable.CouponsValue_valueMaxTextSize, 0);
        symbolColor = array.getInteger(R.styleable.CouponsValue_currencySymbolTextColor, 0);
        valueColor = array.getInteger(R.styleable.CouponsValue_valueTextColor, 0);
        symbolText = array.getString(R.styleable.CouponsValue_currencySymbolText);
        valueText = array.getString(R.styleable.CouponsValue_valueSymbolText);

        array.recycle();

        symbolPaint = new TextPaint();
        valuePaint = new TextPaint();

        symbolPaint.setColor(symbolColor);
        valuePaint.setColor(valueColor);

        symbolPaint.setTextSize(symbolTextSize);
        valuePaint.setTextSize(valueMaxTextSize);

        symbolPaint.setAntiAlias(true);
        valuePaint.setAntiAlias(true);
    }

    public final void setValue(String value) {
        // A value needs at least two characters: "¥50" gives symbol "¥" and value "50". Shorter
        // input leaves the previous texts in place.
        if (!TextUtils.isEmpty(value) && value.length() > 1) {
            symbolText = value.substring(0, 1);
            valueText = value.substring(1);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!TextUtils.isEmpty(symbolText) && !TextUtils.isEmpty(valueText)) {
            viewWidth = getMeasuredWidth();
            viewHeight = getMeasuredHeight();
            totalWidth = symbolPaint.measureText(symbolText) + valuePaint.measureText(valueText);

            // Each step scales both sizes by 0.9. For example, a total of 330 px in a 300 px view
            // fits after one step, at about 297 px. The smaller sizes stay on the paints for later
            // draws.
            if (totalWidth > viewWidth) {

                while (totalWidth > viewWidth) {
                    valuePaint.setTextSize(valuePaint.getTextSize() * 0.9f);
                    symbolPaint.setTextSize(symbolPaint.getTextSize() * 0.9f);

                    totalWidth = symbolPaint.measureText(symbolText) + valuePaint.measureText(valueText);
                }
            }

            Paint.FontMetrics metrics = symbolPaint.getFontMetrics();
            // The symbol paint's metrics set the baseline for both strings.
            float baseline = viewHeight * 0.5F + metrics.descent + (metrics.bottom - metrics.top) * 0.5F;

            // The pair starts half the total width left of centre, and the value begins right
            // after the symbol's width.
            canvas.drawText(symbolText, viewWidth * 0.5f - totalWidth * 0.5f, baseline, symbolPaint);
            canvas.drawText(valueText, viewWidth * 0.5f - totalWidth * 0.5f + symbolPaint.measureText(symbolText), baseline, valuePaint);
        }
    }
}
