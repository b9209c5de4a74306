/*
 * Lays out the views an adapter supplies as tags that flow left to right and wrap to a new line
 * when the next tag would cross the right padding. Spacing, a line limit and right alignment come
 * from XML attributes through CloudTagConfiguration at construction. setAdapter registers an
 * AdapterDataObserver whose onChanged calls refreshViews, which drops every child and builds one
 * view per adapter position, attaching listeners that carry the position. onMeasure and onLayout
 * apply the same wrap rule, and onMeasure also writes rightGap, which onLayout reads as the
 * starting offset of the first line.
 */
package com.jd.lib.intelligentassistance.view.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.weltetia.common.tagcloud.CloudTagConfiguration;

/**
 * 云标签
 */
public class UnclickCloudTagLayout extends ViewGroup {

    private int lineSpacing; // 行间距
    private int tagSpacing; // 标签间距
    private int columnSize; // 列数
    private boolean rightAlign; // 右侧对齐
    /**
     * Written only by onMeasure when columnSize is 1 and rightAlign is set, and read by onLayout
     * as an extra left offset; otherwise it keeps its last value, initially 0.
     */
    private int rightGap; // 单列右对齐时的左侧偏移

    /**
     * Registered on the adapter by setAdapter, so each notifyDataSetChanged on the adapter
     * rebuilds every tag through refreshViews.
     */
    final class AdapterDataObserver extends DataSetObserver {

        @Override
        public final void onChanged() {
            refreshViews();
        }

        @Override
        public final void onInvalidated() {
            super.onInvalidated();
        }
    }

    /**
     * 实现该接口可以响应标签点击事件
     */
    public interface OnItemClickListener {

    }

    /**
     * 实现该接口可以响应标签长按事件
     */
    public interface OnItemLongClickListener {

    }

    public UnclickCloudTagLayout(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public UnclickCloudTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public UnclickCloudTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * 读取XML属性
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        // Every constructor calls this, and the one-argument constructor passes null attrs; the
        // four values are set here at construction.
        CloudTagConfiguration configuration = new CloudTagConfiguration(context, attrs);
        lineSpacing = configuration.getLineSpacing();
        tagSpacing = configuration.getTagSpacing();
        columnSize = configuration.getColumnSize();
        rightAlign = configuration.isRight();
    }

    /**
     * A null adapter returns early; an empty one clears the tags. Each tag is built fresh with no
     * convertView and no parent, so views are never recycled.
     */
    private void refreshViews() {
        if (adapter == null) {
            return;
        }

        // Clearing first makes each refresh a full rebuild, so removed adapter items disappear and
        // the positions bound to listeners match the adapter again.
        removeAllViews();

        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(i, null, null);
            if (itemClickListener != null) {
                // The listener gets this layout and the loop index, so a tag's position is fixed
                // at build time and changes only with the next refresh.
                tagView.setOnClickListener(new TagClickListener(this, i));
            }
            if (itemLongClickListener != null) {
                tagView.setOnLongClickListener(new TagLongClickListener(this, i));
            }
            addView(tagView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width comes only from the parent's spec: all the room it offers, also under
        // wrap_content. The tags never widen the layout.
        int selfWidth = resolveSize(MeasureSpec.getSize(widthMeasureSpec), widthMeasureSpec);

        // init
        int left = 0;
        int top = 0;
        int lineMaxHeight = 0;
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int widthUsed = paddingLeft + paddingRight;
        int heightUsed = paddingTop + paddingBottom;

        // Counts finished lines; when columnSize is positive the loop stops once this count
        // reaches it, so with columnSize 1 only the first line is measured.
        int rowCount = 0;
        left += paddingLeft;
        top += paddingTop;
        lineMaxHeight = 0;

        ViewGroup.LayoutParams lp;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE tags take no space, as in onLayout.
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measure child
            lp = child.getLayoutParams();
            final int childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec, widthUsed, lp.width);
            final int childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec, heightUsed, lp.height);

            child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
            int childHeight = child.getMeasuredHeight();
            int childWidth = child.getMeasuredWidth();
            lineMaxHeight = Math.max(childHeight, lineMaxHeight);

            // Worked example: width 300, padding 10 each side, tagSpacing 8, tags 100 wide: the
            // first tag leaves left at 118, the second at 226, and the third tests 226 + 100 + 10
            // = 336 > 300, so it starts a new line at left 10.
            if (left + childWidth + paddingRight > selfWidth) { // next line
                // end this line
                rowCount++;
                //如果当前列数已满，则后面的不再测量
                if (columnSize > 0 && rowCount == columnSize) {
                    break;
                }
                top += lineSpacing + lineMaxHeight;
                // reset left
                left = paddingLeft;
                // The new line's height starts from the tag that opened it.
                lineMaxHeight = childHeight;
            }
            left += tagSpacing + childWidth;
        }
        if (columnSize == 1 && rightAlign) {
            // left includes the trailing tagSpacing after the last tag, so with width 300, no
            // padding, tagSpacing 8 and one 100-wide tag, rightGap is 300 - 108 = 192 and onLayout
            // places the tag at 192 to 292.
            rightGap = selfWidth - left;
        }

        // record last line height
        top += lineMaxHeight + paddingBottom;
        int selfHeight = top;
        setMeasuredDimension(selfWidth, resolveSize(selfHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // the width to draw child
        int width = r - l;
        // init
        int curRight = 0;
        int curTop = 0;
        int lineHeight = 0;
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();

        // to layout each tag
        curRight += paddingLeft;
        // rightGap is added only to the starting offset, so it shifts just the first line; any
        // wrap resets curRight to paddingLeft.
        curRight += rightGap;
        curTop += paddingTop;
        lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                lineHeight = Math.max(childHeight, lineHeight);

                // Same wrap test as onMeasure, but against the laid-out width r - l, so lines
                // match the measured ones when the final width equals the measured width.
                if (curRight + childWidth + paddingRight > width) { // next line
                    // end this line
                    curTop += lineHeight + lineSpacing;
                    curRight = paddingLeft;
                    lineHeight = childHeight;
                }
                // Each child is placed at its measured size with its top on the line's top; no
                // centering within a line is applied.
                child.layout(curRight, curTop, curRight + childWidth, curTop + childHeight);
                curRight += tagSpacing + childWidth;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Lets XML children carry layout_width and layout_height, which onMeasure reads through
        // lp.width and lp.height.
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * Tags get a listener only if these are set when refreshViews runs.
     */
    private OnItemClickListener itemClickListener;
    OnItemLongClickListener itemLongClickListener;

    private BaseAdapter adapter;
    private AdapterDataObserver dataSetObserver;

    /**
     * Once an adapter is held, later calls return at once, so the first adapter stays bound and
     * the observer is registered only once.
     */
    public final void setAdapter(BaseAdapter adapter) {
        if (this.adapter != null) {
            return;
        }
        this.adapter = adapter;
        if (dataSetObserver == null) {
            dataSetObserver = new AdapterDataObserver();
            this.adapter.registerDataSetObserver(dataSetObserver);
        }
        refreshViews();
    }
}
