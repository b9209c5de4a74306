/*
 * Animates up to twenty copies of one bitmap falling down the view. refresh moves each slot and
 * keeps its Coordinate only while the slot is above limitY, and onDraw paints the bitmap at every
 * kept Coordinate. The parallel arrays xs, ys and speeds hold each slot's state at indexes 0 to
 * 19, and both methods share it. refresh only updates positions, so a change shows on the next
 * onDraw.
 */
package com.jd.lib.intelligentassistance.view.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class EmotionsView extends View {
    private final static Random random = new Random();
    private final Paint paint = new Paint();

    /**
     * An item whose y reaches this value stops being drawn; with the default 0, an item is kept
     * only while its top edge is above the view.
     */
    int limitY = 0;

    private Bitmap bitmap = null;
    private boolean idle = true;

    private Coordinate[] coordinates = new Coordinate[20];
    private int[] xs = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private int[] ys = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private int[] speeds = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};


    public EmotionsView(Context context) {
        super(context);
    }

    public EmotionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmotionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final boolean isIdle() {
        return idle;
    }

    // Moves every item down by its speed; items at or past limitY are dropped.
    public final void refresh() {
        int i = 0;

        for (int k = 0; k < 20; k++) {
            // An x of 0 marks an unseeded slot. Seeding picks y in -1000..-1, x in 1..width-1 and
            // speed 10..29, and getWidth() must be at least 2 because Random.nextInt needs a
            // positive bound. For example, y = -400 at speed 20 reaches 0 after 20 more refreshes.
            if (xs[k] == 0) {
                ys[k] = random.nextInt(1000) - 1000;
                xs[k] = random.nextInt(getWidth() - 1) + 1;
                speeds[k] = random.nextInt(20) + 10;
            } else {
                ys[k] += speeds[k];
            }
        }

        for (; i < 20; i++) {
            // A slot dropped on an earlier call is rebuilt here, then dropped again while its y
            // stays at or past limitY.
            if (coordinates[i] == null) {
                coordinates[i] = new Coordinate(xs[i], ys[i]);

            } else {
                coordinates[i].x = xs[i];
                coordinates[i].y = ys[i];
            }
            if (ys[i] >= limitY)
                coordinates[i] = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        boolean isIdle = true;
        super.onDraw(canvas);
        if (!idle) {
            for (int k = 0; k < 20; k++) {
                if ((coordinates[k] != null) && (bitmap != null) && (!bitmap.isRecycled())) {
                    canvas.drawBitmap(bitmap, coordinates[k].x, coordinates[k].y, paint);
                    isIdle = false;
                }
            }

            // If no coordinate was drawn, the view marks itself idle and later draws skip the
            // loop.
            if (isIdle)
                idle = true;
        }
    }

    private final class Coordinate {
        public int x;
        public int y;

        public Coordinate(int x, int y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public final String toString() {
            return "Coordinate: [" + x + "," + y + "]";
        }
    }
}
