/*
 * Stateless helpers compute linear float and int formulas, build strings by concatenation, and
 * call toString on non-null arguments. They also supply a one-element iterator of the Android
 * main-dispatcher factory, add a FingerItem to a list, and register a broadcast receiver for a
 * single action on a launcher.
 */
package android.support.v4.media;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.bumptech.glide.load.ImageHeaderParser;
import com.liveeffectlib.finger.FingerItem;
import com.model.s.launcher.Launcher;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class c {
    public static float a(float value, float start, float range, float offset) {
        // Example: a(5, 1, 2, 0.5) = 4 / 2 + 0.5 = 2.5.
        return ((value - start) / range) + offset;
    }

    public static int b(int value, int start, int step, int offset) {
        // Integer division truncates, e.g. b(7, 0, 2, 1) = 7 / 2 + 1 = 4. A step of 0 throws
        // ArithmeticException.
        return ((value - start) / step) + offset;
    }

    public static String c(String label, int value) {
        // The int is appended as decimal text, so c("n=", 3) gives "n=3".
        return new StringBuilder(label).append(value).toString();
    }

    public static String d(String label, Object value) {
        // A null value is appended as the text "null".
        return new StringBuilder(label).append(value).toString();
    }

    public static Iterator e() {
        try {
            // Any throwable raised while building the factory is rethrown as
            // ServiceConfigurationError, with its message and cause kept.
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }

    public static void f(int index, int y, String label, int[] frames, ArrayList fingerList) {
        // Adds the item at the end of the list. A null list throws NullPointerException.
        fingerList.add(new FingerItem(index, y, label, frames));
    }

    public static void g(ImageHeaderParser.ImageType imageType) {
        if (imageType != null) {
            imageType.toString();
        }
    }

    public static void h(CharSequence text) {
        if (text != null) {
            text.toString();
        }
    }

    public static void i(String action, Launcher launcher, BroadcastReceiver receiver) {
        // The filter matches only the one action given. Nothing here unregisters the receiver.
        launcher.registerReceiver(receiver, new IntentFilter(action));
    }

    public static void j(URL url) {
        if (url != null) {
            url.toString();
        }
    }

    public static void k(ArrayList list) {
        if (list != null) {
            list.toString();
        }
    }
}
