// Stand-in for androidx core-ktx's Transition.doOnPause listener, not the real thing.
package androidx.core.transition;

import android.transition.Transition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TransitionKt$doOnPause$$inlined$addListener$default$1 extends TransitionKt$addListener$listener$1 {
    // Runs the action in onTransitionPause only.
    public TransitionKt$doOnPause$$inlined$addListener$default$1(Function1<Transition, Unit> action) {
        super(NONE, NONE, NONE, NONE, action);
    }
}
