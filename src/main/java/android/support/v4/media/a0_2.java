/*
 * Thin wrappers around single platform calls. They open a content URI read-only, read and write
 * media metadata entries under fixed keys, schedule an exact alarm, and add transition listeners.
 * The class holds no state, and each method passes its arguments straight to the object it
 * receives.
 */
package android.support.v4.media;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.media.RemoteControlClient;
import android.media.RemoteController;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.transition.Transition;

import androidx.core.transition.TransitionKt$doOnPause$$inlined$addListener$default$1;

import java.io.FileNotFoundException;

public final class a0_2 {
    public static ParcelFileDescriptor f(ContentResolver contentResolver, Uri uri, CancellationSignal cancellationSignal) throws FileNotFoundException {
        // Mode "r" opens the file read-only, and the signal lets the caller cancel a slow open.
        // FileNotFoundException reaches the caller when the provider cannot open the URI.
        return contentResolver.openFileDescriptor(uri, "r", cancellationSignal);
    }

    public static String h(RemoteController.MetadataEditor editor) {
        // When no string is stored under the key, the method returns the text "null" given as the
        // default.
        return editor.getString(7, "null");
    }

    public static void k(AlarmManager alarmManager, long triggerAtMillis, PendingIntent operation) {
        // RTC_WAKEUP reads triggerAtMillis as wall-clock milliseconds since the epoch and wakes
        // the device when the alarm fires.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, operation);
    }

    public static void l(RemoteControlClient.MetadataEditor metadataEditor, Parcelable value) {
        metadataEditor.putObject(268435457, value);
    }

    public static void m(Transition transition, Transition.TransitionListener listener) {
        transition.addListener(listener);
    }

    public static void n(Transition transition, TransitionKt$doOnPause$$inlined$addListener$default$1 listener) {
        // Acts the same as m; only the declared listener type differs.
        transition.addListener(listener);
    }
}
