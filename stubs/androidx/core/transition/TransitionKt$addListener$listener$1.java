// Stand-in for androidx core-ktx's Transition.addListener listener, not the real thing.
package androidx.core.transition;

import android.transition.Transition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards each of the five TransitionListener callbacks to the function passed for it in the
 * constructor; NONE is a function that does nothing, for events that need no action.
 */
public class TransitionKt$addListener$listener$1 implements Transition.TransitionListener {
    static final Function1<Transition, Unit> NONE = transition -> Unit.INSTANCE;

    private final Function1<Transition, Unit> onEnd;
    private final Function1<Transition, Unit> onStart;
    private final Function1<Transition, Unit> onCancel;
    private final Function1<Transition, Unit> onResume;
    private final Function1<Transition, Unit> onPause;

    public TransitionKt$addListener$listener$1(Function1<Transition, Unit> onEnd, Function1<Transition, Unit> onStart,
            Function1<Transition, Unit> onCancel, Function1<Transition, Unit> onResume, Function1<Transition, Unit> onPause) {
        this.onEnd = onEnd;
        this.onStart = onStart;
        this.onCancel = onCancel;
        this.onResume = onResume;
        this.onPause = onPause;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        onStart.invoke(transition);
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        onEnd.invoke(transition);
    }

    @Override
    public void onTransitionCancel(Transition transition) {
        onCancel.invoke(transition);
    }

    @Override
    public void onTransitionPause(Transition transition) {
        onPause.invoke(transition);
    }

    @Override
    public void onTransitionResume(Transition transition) {
        onResume.invoke(transition);
    }
}
