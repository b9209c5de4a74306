/*
 * Draws list dividers as a RecyclerView decoration: getItemOffsets reserves a gap of dividerSize
 * after each child and onDraw paints a bar into the gaps between attached children. Here VERTICAL
 * means vertical bars to the right of each child and HORIZONTAL means horizontal bars below it.
 * The bar comes from the theme's listDivider drawable, from a drawable resource, or from a
 * solid-colour Paint, which can also paint a white strip over a left inset.
 */
package com.jd.lib.intelligentassistance.view.chat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weltetia.common.R;

/**
 * 列表分隔线
 */
public final  class ItemDivider extends RecyclerView.ItemDecoration {
    /**
     * Attribute list passed to obtainStyledAttributes; index 0 of the result is the listDivider
     * drawable.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    // 分隔线Drawable
    private Drawable divider;

    /**
     * Thickness in pixels of both the reserved gap and the painted bar; each public constructor
     * replaces this default of 1.
     */
    private int dividerSize = 1;
    private Paint dividerPaint;
    private Paint backgroundPaint;
    /**
     * Horizontal bars start this many pixels after the list's left padding; in paint mode the area
     * from x=0 to this value is filled with backgroundPaint.
     */
    private int leftMargin = 0;
    // 列表项的方向：横向或纵向
    private int orientation;

    /**
     * Any orientation other than the two LinearLayoutManager constants throws
     * IllegalArgumentException; the theme drawable loaded here may be replaced by the calling
     * constructor.
     */
    private ItemDivider(Context context, int orientation) {
        if(orientation != LinearLayoutManager.VERTICAL
                && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;
        // 获取theme中listDivider的Drawable
        final TypedArray ta = context.obtainStyledAttributes(ATTRS);
        this.divider = ta.getDrawable(0);
        ta.recycle();
    }

    /**
     * The resource drawable replaces the theme one; thickness comes from its intrinsic width for
     * vertical bars and its intrinsic height for horizontal ones.
     */
    public ItemDivider(Context context, int orientation,
                       int drawableResId) {
        this(context, orientation);
        this.orientation = orientation;
        this.divider = ContextCompat.getDrawable(
                context, drawableResId);
        if(orientation == LinearLayoutManager.VERTICAL) { // 竖分隔线
            dividerSize = this.divider.getIntrinsicWidth();
        } else { // 横分隔线
            dividerSize = this.divider.getIntrinsicHeight();
        }
    }

    /**
     * Always horizontal. divider keeps whatever theme drawable the private constructor loaded, so
     * when the theme provides one, both it and dividerPaint are drawn into the same bounds.
     */
    public ItemDivider(Context context, int dividerWidth,
                       int dividerColor, int leftMargin) {
        this(context, LinearLayoutManager.HORIZONTAL);
        orientation = LinearLayoutManager.HORIZONTAL;
        dividerSize = dividerWidth;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);// 实线
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(ContextCompat.getColor(
                context, R.color.white));
        backgroundPaint.setStyle(Paint.Style.FILL);// 实线
        this.leftMargin = leftMargin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if(orientation == LinearLayoutManager.VERTICAL) {
            // For example, dividerSize 2 leaves 2 px free to the right of every child, including
            // the last adapter item.
            outRect.set(0, 0, dividerSize, 0);// 设置右边空出来的长度
        } else {
            outRect.set(0, 0, 0, dividerSize);// 设置底部空出来的长度
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if(orientation == LinearLayoutManager.VERTICAL) {
            drawDecorationVer(c, parent);
        } else {
            drawDecorationHor(c, parent);
        }
    }

    /**
     * 竖分隔线
     */
    private void drawDecorationVer(Canvas c, RecyclerView parent) {
        // 上下偏移像素
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight()
                - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();

        // Iterates attached child views, so the last attached child gets no bar even when more
        // items follow off screen, though its gap is still reserved.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar begins at the child's right edge plus its right margin: right 300, margin 0
            // and size 2 give a bar from x=300 to x=302, spanning the parent's height inside its
            // padding.
            final int left = child.getRight()
                    + params.rightMargin;
            final int right = left + dividerSize;
            // 设置分隔线的padding
            if(divider != null) {
                this.divider.setBounds(left, top, right, bottom);
                // 画一条分割线
                this.divider.draw(c);
            }
            if(dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    /**
     * 横分隔线
     */
    private void drawDecorationHor(Canvas c, RecyclerView parent) {
        // 左右偏移
        final int left = leftMargin + parent.getPaddingLeft();
        // Horizontal bars span from left to the parent's width minus its right padding.
        final int right = parent.getMeasuredWidth()
                - parent.getPaddingRight();

        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar sits just under the child's bottom edge plus its bottom margin and is
            // dividerSize tall.
            final int top = child.getBottom()
                    + params.bottomMargin;
            final int bottom = top + dividerSize;
            // 设置分隔线的padding
            if(divider != null) {
                this.divider.setBounds(left, top, right, bottom);
                // 画一条分割线
                this.divider.draw(c);
            }
            if(dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
                // Only in paint mode with a positive inset: with padding 0 and leftMargin 16, the
                // bar runs from 16 to the right edge and x=0..16 of the same band is painted
                // white.
                if (leftMargin > 0) {
                    c.drawRect(0, top, leftMargin, bottom, backgroundPaint);
                }
            }
        }
    }
}
