/*
 * Reaches into SolriLorFragment's circleView and refreshRunnable fields; post() queues the
 * runnable on the view's UI thread instead of running it inside the animator callback.
 */
package app.solrilor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** When the completion icon has faded in, shows the circle and starts its refresh loop. */
final class AnimatorEndListener extends AnimatorListenerAdapter {

    private final SolriLorFragment fragment;

    AnimatorEndListener(SolriLorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.circleView.setAlpha(1.0F);
        fragment.circleView.post(fragment.refreshRunnable);
    }
}
