/*
 * Forwards single platform calls: it reads a bitmap metadata entry, sets a view's accessibility
 * live-region mode, sets notification extras, and adds a transition listener.
 */
package android.support.v4.media;

import android.app.Notification;
import android.graphics.Bitmap;
import android.media.RemoteController;
import android.os.Bundle;
import android.transition.Transition;
import android.view.View;

import androidx.core.transition.TransitionKt$doOnResume$$inlined$addListener$default$1;

public final class c0_2 {
    public static Bitmap g(RemoteController.MetadataEditor editor, Bitmap defaultBitmap) {
        // Returns defaultBitmap when no bitmap is stored under the key.
        return editor.getBitmap(100, defaultBitmap);
    }

    public static void i(int mode, View view) {
        // mode is passed through unchanged and should be one of View's accessibility live-region
        // constants.
        view.setAccessibilityLiveRegion(mode);
    }

    public static void j(Notification.Builder builder, Bundle extras) {
        // Replaces any extras the builder already holds.
        builder.setExtras(extras);
    }

    public static void n(Transition transition, TransitionKt$doOnResume$$inlined$addListener$default$1 listener) {
        transition.addListener(listener);
    }
}
