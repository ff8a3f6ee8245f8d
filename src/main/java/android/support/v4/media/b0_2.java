/*
 * Forwards single platform calls: it reads a long metadata entry, marks a bitmap as premultiplied,
 * adds a transition listener, and sets the view on transition values.
 */
package android.support.v4.media;

import android.graphics.Bitmap;
import android.media.RemoteController;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.view.View;

import androidx.core.transition.TransitionKt$addListener$listener$1;

public final class b0_2 {
    public static long d(RemoteController.MetadataEditor editor) {
        // Returns -1 when no long is stored under the key.
        return editor.getLong(9, -1L);
    }

    public static void m(Bitmap bitmap) {
        bitmap.setPremultiplied(true);
    }

    public static void o(Transition transition, TransitionKt$addListener$listener$1 listener) {
        transition.addListener(listener);
    }

    public static void p(TransitionValues transitionValues, View view) {
        // Writes the public field directly and replaces any view stored there before.
        transitionValues.view = view;
    }
}
