// Stand-in for androidx core-ktx's Transition.doOnStart listener, not the real thing.
package androidx.core.transition;

import android.transition.Transition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TransitionKt$doOnStart$$inlined$addListener$default$1 extends TransitionKt$addListener$listener$1 {
    // Runs the action in onTransitionStart only.
    public TransitionKt$doOnStart$$inlined$addListener$default$1(Function1<Transition, Unit> action) {
        super(NONE, action, NONE, NONE, NONE);
    }
}
