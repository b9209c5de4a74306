/*
 * Horizontal row of three dots in which one dot at a time has the selected drawable; the selection
 * moves right every 500 ms and wraps to the first dot. An IndicatorHandler drives it: each
 * message's what is the dot to select, and handling it moves the selection and schedules the next
 * index. Attaching restarts the cycle from the first dot, and detaching clears the queue.
 */
package com.jd.lib.intelligentassistance.view.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jd.lib.intelligentassistance.R;
import com.weltetia.jdsdk.utils.DPIUtil;

import java.lang.ref.WeakReference;

/**
 * 小圆点的跳动指示器
 */
public class WaitingBar extends LinearLayout {
    /**
     * 当前指向的节点
     */
    private ImageView currentIndicator;
    /**
     * 切换状态的handler
     */
    private IndicatorHandler handler;
    /**
     * Read only while the constructor builds the dots, when the caller still holds the context.
     */
    private WeakReference<Context> contextRef = null;

    public WaitingBar(Context context) {
        super(context);
        contextRef = new WeakReference<Context>(context);
        initIndicators();
    }

    public WaitingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        contextRef = new WeakReference<Context>(context);
        initIndicators();
    }

    public WaitingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        contextRef = new WeakReference<Context>(context);
        initIndicators();

    }

    /**
     * 初始化指示器
     */
    private void initIndicators() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // One LayoutParams object is shared by all three dots, so any change to it affects each of
        // them.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (DPIUtil.dip2px(6), DPIUtil.dip2px(6));
        layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        layoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        for (int i = 0; i < 3; i++) {
            ImageView indicator = new ImageView(contextRef.get());
            indicator.setLayoutParams(layoutParams);
            if (i == 0) {
                indicator.setBackgroundResource(R.drawable.office_waitingbar_indicator_sel);
            } else {
                indicator.setBackgroundResource(R.drawable.office_waitingbar_indicator);
            }
            addView(indicator);
        }
        currentIndicator = (ImageView) getChildAt(0);
        // Cycling starts at construction. startLoop replaces the handler, stopping this loop.
        handler = new IndicatorHandler();
        // Dot 0 is already selected, so the first message selects it again and the next one moves
        // to dot 1.
        handler.sendEmptyMessage(0);
    }

    /**
     * 开始循环动画
     */
    public final void startLoop() {
        // Clearing the old handler's queue first keeps two loops from running at once.
        handler.removeCallbacksAndMessages(null);
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, normally the UI thread.
        handler = new IndicatorHandler();
        handler.sendEmptyMessage(0);
    }

    /**
     * Off screen the dots stop cycling, so the queue holds no message for a detached bar; they
     * start again from the first dot when the bar is attached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }

    final class IndicatorHandler extends Handler {
        /**
         * 处理显示信息
         *
         * @param msg 消息
         */
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            int current = msg.what;
            if (currentIndicator != null) {
                currentIndicator.setBackgroundResource(R.drawable.office_waitingbar_indicator);
            }
            // Null when the index has no child; in that case no dot is selected for this step.
            final ImageView next = (ImageView) getChildAt(current);
            if (next != null) {
                next.setBackgroundResource(R.drawable.office_waitingbar_indicator_sel);
            }
            currentIndicator = next;
            current++;
            if (current == 3) {
                current = 0;
            }
            // The index cycles 0, 1, 2, 0, with each step handled 500 ms after the previous one.
            sendEmptyMessageDelayed(current, 500);
        }
    }

}
