// Stand-in for androidx core-ktx's Transition.doOnEnd listener, not the real thing.
package androidx.core.transition;

import android.transition.Transition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TransitionKt$doOnEnd$$inlined$addListener$default$1 implements Transition.TransitionListener {
    private final Function1<Transition, Unit> action;

    public TransitionKt$doOnEnd$$inlined$addListener$default$1(Function1<Transition, Unit> action) {
        this.action = action;
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        action.invoke(transition);
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
