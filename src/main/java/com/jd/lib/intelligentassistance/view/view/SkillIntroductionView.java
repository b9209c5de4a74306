/*
 * A horizontal card with an icon and text that is positioned by RelativeLayout margins and can be
 * dragged. On the first move beyond touch slop, onTouchEvent picks a mode. Horizontal drags move
 * the left margin between minSlideX and maxSlideX and animate back to maxSlideX on release;
 * vertical drags set topMargin between titleHeight and maxY. setContent or setPendingMode computes
 * maxY and sets the mode to IDLE or LOCKED, and the mode held at ACTION_DOWN is put back at
 * ACTION_UP.
 */
package com.jd.lib.intelligentassistance.view.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.intelligentassistance.R;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.jdsdk.utils.DPIUtil;

import java.util.Random;

public class SkillIntroductionView extends LinearLayout {
    Random random;
    private SimpleDraweeView iconView;
    TextView contentView;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * The resting left margin: screen width minus the guide width, computed in a field initialiser
     * before the constructor body runs.
     */
    private final int maxSlideX = DPIUtil.getWidth() - getResources().getDimensionPixelOffset(R.dimen.homeSmartGuideWidth);
    private float slideX;
    private int minSlideX;
    private float topMargin = getResources().getDimensionPixelOffset(R.dimen.skillIntroductionMarginTop);
    /**
     * −1 means not yet computed; the first setContent or setPendingMode sets it, and later calls
     * keep it.
     */
    private int maxY = -1;
    private String[] pendingTexts;
    private int titleHeight;
    private int touchSlop;
    private int lastMode;
    private int mode;
    TextSelectListener listener;
    private boolean consumed;
    private float downX;
    private float downY;
    private int downTop;

    public SkillIntroductionView(Context context) {
        this(context, null);
    }

    public SkillIntroductionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkillIntroductionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        random = new Random();
        titleHeight = getResources().getDimensionPixelSize(R.dimen.intelligentAssistanceTitleItemHeight);
        minSlideX = DPIUtil.getWidth() / 4;
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        lastMode = SlideMode.MODE_IDLE;
        mode = SlideMode.MODE_IDLE;
        consumed = false;
        downX = 0.0F;
        downY = 0.0F;
        downTop = 0;
        setBackgroundDrawable(getResources().getDrawable(R.drawable.skill_introduction_background));
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);
        inflate(getContext(), R.layout.view_skill_introduction, this);
        contentView = findViewById(R.id.skillIntroductionContent);
        iconView = findViewById(R.id.skillIntroductionIcon);
        // These params are reused and changed in place on every applyMarginX call.
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.homeSmartGuideHeight));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    }

    public final void setText(String text) {
        contentView.setText(text);
    }

    public final void setContent(int bottomHeight, String[] texts) {
        if (maxY == -1) {
            // Example: screen height 1920, bottomHeight 300 and a no-touch height of 200 give maxY
            // 1420.
            maxY = (DPIUtil.getHeight() - bottomHeight) - getResources().getDimensionPixelSize(R.dimen.chatBackgroundEntranceNotTouchHeight);
        }
        // The array is stored by reference and handed to the animator listener on release.
        pendingTexts = texts;
        mode = SlideMode.MODE_IDLE;
    }

    void applyMarginX(int marginX) {
        // The vertical position comes from topMargin cast to int; only the left margin changes
        // horizontally.
        layoutParams.setMargins(marginX, (int) topMargin, 0, 0);
        setLayoutParams(layoutParams);
    }

    public final void setPendingMode(int bottomHeight) {
        if (maxY == -1) {
            maxY = (DPIUtil.getHeight() - bottomHeight) - getResources().getDimensionPixelSize(R.dimen.chatBackgroundEntranceNotTouchHeight);
        }
        mode = SlideMode.MODE_LOCKED;
    }

    public final void loadIcon(String url) {
        JDImageUtils.displayImage(url, iconView, new JDDisplayImageOptions().setPlaceholder(18), false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // consumed is false from DOWN through every MOVE, so the superclass still sees
                // those events.
                consumed = false;
                downX = event.getRawX();
                downY = event.getRawY();
                downTop = getTop();
                lastMode = mode;
                break;
            case MotionEvent.ACTION_UP:
                // consumed is true only at the end of a drag, so the superclass does not get that
                // UP and no click fires.
                consumed = (mode != SlideMode.MODE_IDLE && mode != SlideMode.MODE_LOCKED);
                if (mode == SlideMode.MODE_HORIZONTAL) {
                    // Animates over 200 ms from the current slideX back to maxSlideX; both
                    // listeners receive this view, and the text listener also gets pendingTexts.
                    ValueAnimator animator = ValueAnimator.ofFloat((int) slideX, maxSlideX);
                    animator.addUpdateListener(new SkillIntroAnimatorListener(this));
                    animator.addListener(new SkillTextAnimatorListener(this, pendingTexts));
                    animator.setDuration(200);
                    animator.start();
                }
                // Putting back the mode from DOWN keeps IDLE or LOCKED in place for the next
                // gesture.
                mode = lastMode;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == SlideMode.MODE_IDLE) {
                    float moveX = event.getRawX() - this.downX;
                    float moveY = event.getRawY() - this.downY;
                    // Example: touch slop 24 and a move of (30, 10) go past slop on x and give
                    // horizontal mode.
                    if (Math.abs(moveY) > this.touchSlop || Math.abs(moveX) > this.touchSlop) {
                        if (Math.abs(moveY) > Math.abs(moveX)) {
                            this.mode = SlideMode.MODE_VERTICAL;
                        } else {
                            this.mode = SlideMode.MODE_HORIZONTAL;
                        }
                    }
                } else if (mode == SlideMode.MODE_LOCKED && Math.abs(event.getRawY() - this.downY) > this.touchSlop) {
                    this.mode = SlideMode.MODE_VERTICAL;
                }
                if (mode == SlideMode.MODE_HORIZONTAL) {
                    // Example: dragging 200 px left gives maxSlideX − 200, clamped to [minSlideX,
                    // maxSlideX], so rightward drags stop at maxSlideX.
                    slideX = (event.getRawX() - this.downX) + this.maxSlideX;
                    if (slideX > this.maxSlideX) {
                        this.slideX = this.maxSlideX;
                    }
                    if (slideX < this.minSlideX) {
                        this.slideX = this.minSlideX;
                    }
                    applyMarginX((int) this.slideX);
                } else if (mode == SlideMode.MODE_VERTICAL) {
                    // The new top is the view's top at DOWN plus the vertical drag, clamped below
                    // by titleHeight and above by maxY; maxY wins if the two conflict.
                    this.topMargin = (event.getRawY() - this.downY) + this.downTop;
                    if (this.topMargin < this.titleHeight) {
                        this.topMargin = this.titleHeight;
                    }
                    if (this.maxY < this.topMargin) {
                        this.topMargin = this.maxY;
                    }
                    applyMarginX(this.maxSlideX);
                    break;
                }
                break;
        }
        return consumed ? consumed : super.onTouchEvent(event);
    }

    private static final class SlideMode {
        public static final int MODE_VERTICAL = 1;
        public static final int MODE_HORIZONTAL = 2;
        public static final int MODE_IDLE = 3;
        public static final int MODE_LOCKED = 4;
        private static final int[] MODES = {MODE_VERTICAL, MODE_HORIZONTAL, MODE_IDLE, MODE_LOCKED};

        protected SlideMode() {
        }
    }

    public interface TextSelectListener {
        void onTextSelected(String str);
    }

    public final void setListener(TextSelectListener listener) {
        this.listener = listener;
    }
}
