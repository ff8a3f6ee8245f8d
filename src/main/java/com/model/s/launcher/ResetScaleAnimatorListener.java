/*
 * Puts the view's scale back to 1 on both axes when its animation is canceled, so a canceled scale
 * leaves no partial size. A normal end is not handled.
 */
package com.model.s.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class ResetScaleAnimatorListener extends AnimatorListenerAdapter {
    final View view;

    ResetScaleAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        this.view.setScaleX(1.0f);
        this.view.setScaleY(1.0f);
    }
}
