/*
 * Holds one barrage entry's text and image views, speed, position and recorded widths as plain
 * public fields without logic.
 */
package com.jd.lib.intelligentassistance.model.entity;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class BarrageItem {
    public TextView textView;
    public int moveSpeed;
    public SimpleDraweeView imageView;
    public int position;
    public int imageVieWidth;//记录imageView的宽
    public int textMeasuredWidth;//记录textView的宽
}
