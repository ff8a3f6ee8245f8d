/*
 * Records where each touch lands and, when a tap ends, grows a translucent circle from that point
 * across the view in 200 ms, drawn over the children, then calls the OnCompleteListener once the
 * circle is cleared.
 */
package com.battery.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A row that answers a tap anywhere in it, its children included, with a short ripple and then
 * calls its OnCompleteListener.
 */
public class RippleView extends LinearLayout {

    public interface OnCompleteListener {
        void onComplete();
    }

    private OnCompleteListener onCompleteListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float x, y, radius;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x33000000);
        // Makes the row consume touches itself, so a tap no child takes ends in performClick.
        setClickable(true);
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        onCompleteListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every event passes here before children or intercept logic, so the ripple centre is the
        // latest touch point.
        x = event.getX();
        y = event.getY();
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A tap that a child takes for itself passes through here; other taps reach performClick.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            ripple();
        }
        // Never intercepts, so the child still receives the whole gesture.
        return false;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        ripple();
        return true;
    }

    private void ripple() {
        // The radius ends at the larger side, e.g. 300 for a 300 by 100 row, enough to cover most
        // of it from any starting point.
        ValueAnimator animator = ValueAnimator.ofFloat(0, Math.max(getWidth(), getHeight()));
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            radius = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Zero hides the circle in dispatchDraw before the listener runs.
                radius = 0;
                invalidate();
                if (onCompleteListener != null) {
                    onCompleteListener.onComplete();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after super.dispatchDraw so it sits on top of the children.
        if (radius > 0) {
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
