/*
 * Draws a stroked arc whose sweep grows with a step counter; advance() and reset() change the
 * counter and request a redraw, and onDraw turns it into an angle.
 */
package com.battery.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring drawn step by step: each advance() adds 1/50 of the circle, reset() clears it. */
public class CirCleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int step;

    public CirCleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.rgb(46, 125, 50));
    }

    public void advance() {
        step++;
        invalidate();
    }

    public void reset() {
        step = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Pulls the oval in by half the stroke width so the 8 dp stroke isn't clipped at the
        // view's edges.
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Starts at the top (-90 degrees) and sweeps clockwise; step 10 gives 72 degrees, and
        // steps past 50 stay a full circle.
        canvas.drawArc(bounds, -90, Math.min(step, 50) * 360F / 50, false, paint);
    }
}
