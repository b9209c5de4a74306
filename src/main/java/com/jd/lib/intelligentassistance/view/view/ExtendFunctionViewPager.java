/*
 * ViewPager that draws a page indicator over its pages after the normal draw. In mode "A" with
 * exactly two pages, it sets the progress of a Lottie animation from the scroll state. In any
 * other mode it hides the Lottie view and draws one dot per page, with a coloured dot offset by
 * progress. draw() reads progress, selectedPosition and state; within this class they are only
 * initialised.
 */
package com.jd.lib.intelligentassistance.view.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.jd.lib.intelligentassistance.R;

public class ExtendFunctionViewPager extends ViewPager {
    float progress = 1F;
    int selectedPosition = 0;
    String mode = "";
    private Paint dotPaint = new Paint();
    LottieAnimationView lottieView;
    int state;

    public ExtendFunctionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new PageChangeListener(this, context));
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        int size = 0;
        if (getAdapter() != null) {
            size = getAdapter().getCount();
        }

        if (size > 1) {
            // mode starts as "", so the dot branch is the default; a null mode set through setMode
            // would throw NullPointerException here.
            if(mode.equals("A")) {
                if (lottieView != null && size == 2) {
                    // While settling or dragging, only a positive progress is applied; when idle
                    // on the second page, the animation is pinned to its end.
                    switch (state) {
                        case SCROLL_STATE_SETTLING:
                            if(progress>0) {
                                lottieView.setProgress(progress);
                            }
                            break;
                        case SCROLL_STATE_IDLE:
                            if (selectedPosition == 1) {
                                lottieView.setProgress(1F);
                            } else {
                                lottieView.setProgress(progress);
                            }
                            break;
                        case SCROLL_STATE_DRAGGING:
                            if(progress>0) {
                                lottieView.setProgress(progress);
                            }
                            break;
                    }

                }
            } else {
                if (lottieView != null) {
                    lottieView.setVisibility(GONE);
                }

                canvas.save();
                // Shifting by the scroll offset keeps the dots fixed on screen while the pages
                // scroll under them.
                canvas.translate(getScrollX(), getScrollY());
                int selectedItem = getCurrentItem();
                //小图标半径
                int mSpotRadius = getContext().getResources().getDimensionPixelSize(R.dimen.extend_function_viewpager_height);
                // Example: width 1080, 3 pages and spacing 40 give (1080 − 120) / 2 + 20 = 500, so
                // the centres are at 500, 540 and 580.
                int mFrameWidth = (getWidth() - size * mSpotRadius) / 2 + mSpotRadius / 2;
                int mFrameY = getHeight() - mSpotRadius;
                dotPaint.setAntiAlias(true);
                dotPaint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < size; i++) {
                    dotPaint.setColor(ContextCompat.getColor(getContext(), com.weltetia.common.R.color.c_D8D8D8));
                    canvas.drawCircle(mFrameWidth + mSpotRadius * i, mFrameY, mSpotRadius / 4, dotPaint);
                }
                //实现拖动变色效果
                dotPaint.setColor(ContextCompat.getColor(getContext(), R.color.xd_order_endtcolor));
                // The offset is 0 at progress 0. It is +spacing × progress while the current item
                // equals selectedPosition, otherwise −spacing × (1 − progress); for example,
                // spacing 40 and progress 0.25 give −30.
                float otherProgress = (progress == 0) ? 0 : (selectedItem == selectedPosition) ? mSpotRadius * progress : -mSpotRadius * (1 - progress);
                canvas.drawCircle(mFrameWidth + mSpotRadius * selectedItem + otherProgress, mFrameY, mSpotRadius / 4, dotPaint);
                canvas.restore();
            }
        } else {
            // 猜你想问只有一个，就隐藏小点
            if (lottieView != null && size == 1) {
                lottieView.setVisibility(GONE);
            }
        }
    }

    public final void setMode(String mode) {
        this.mode = mode;
    }
    public final void setLottieView(LottieAnimationView view) {
        lottieView = view;
        PagerLottieListener listener = new PagerLottieListener(this);
        // Loads the "666.json" composition from assets and hands the result to the listener.
        com.airbnb.lottie.LottieComposition.Factory.fromAssetFileName(getContext(), "666.json", listener);
    }
}
