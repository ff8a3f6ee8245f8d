/*
 * Maps int codes to other ints or to names, builds strings and a one-entry map, and calls toString
 * on non-null arguments. It also supplies a one-element iterator of the Android exception
 * pre-handler. The instance methods count weeks from the first day of the month and handle ripple
 * callbacks. The class holds no state.
 */
package android.support.v4.media;

import android.app.Dialog;
import android.net.NetworkInfo;

import com.google.android.exoplayer2.Format;
import com.launcher.theme.store.RippleView;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.util.MainThreadInitializedObject;

import com.da.config.AppConfigItem;

import calendar.CalendarHelper;
import constants.LauncherConstants;
import kotlinx.coroutines.CoroutineExceptionHandler;
import date.DateFields;
import week.WeekIndexProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidExceptionPreHandler;

public final class e implements WeekIndexProvider, MainThreadInitializedObject.ObjectProvider, RippleView.RippleListener {
    public static int c(int errorCode) {
        // Codes 1 to 4 map to 0 to 3, and codes 5 and 6 map to 7 and 8, so c(5) = 7. Any other
        // code throws NullPointerException.
        switch (errorCode) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 7;
            case 6:
                return 8;
            default:
                throw null;
        }
    }

    public static String d(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String e(String s, String s2, String s3) {
        // Plain concatenation, so a null part becomes the text "null".
        return s + s2 + s3;
    }

    public static String appendToString(StringBuilder sb, int value, String suffix) {
        // Changes the caller's builder, which still holds the appended text after the call
        // returns.
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static HashMap g(String key, String value) {
        // Each call builds a new mutable map that holds exactly one entry.
        HashMap hashMap = new HashMap();
        hashMap.put(key, value);
        return hashMap;
    }

    public static Iterator h() {
        try {
            // Any throwable raised while building the handler is rethrown as
            // ServiceConfigurationError, with its message and cause kept.
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }

    public static void i(Dialog dialog) {
        // toString runs only on a non-null argument and its result is dropped, so a null argument
        // does nothing.
        if (dialog != null) {
            dialog.toString();
        }
    }

    public static void j(NetworkInfo networkInfo) {
        if (networkInfo != null) {
            networkInfo.toString();
        }
    }

    public static void k(AppConfigItem config) {
        if (config != null) {
            config.toString();
        }
    }

    public static void l(Format format) {
        if (format != null) {
            format.toString();
        }
    }

    public static void m(Launcher.State state) {
        if (state != null) {
            state.toString();
        }
    }

    public static String n(int code) {
        // Codes 1 to 3 get names. Any other code returns the text "null" rather than throwing.
        switch (code) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "SWITCH_TO_SOURCE_SERVICE";
            case 3:
                return "DECODE_DATA";
            default:
                return "null";
        }
    }

    public static String o(int code) {
        // Codes 1 to 6 get names. Any other code returns the text "null" rather than throwing.
        switch (code) {
            case 1:
                return "NO_ERROR";
            case 2:
                return "PROTOCOL_ERROR";
            case 3:
                return "INTERNAL_ERROR";
            case 4:
                return "FLOW_CONTROL_ERROR";
            case 5:
                return "REFUSED_STREAM";
            case 6:
                return "CANCEL";
            default:
                return "null";
        }
    }

    @Override
    public Integer getWeekIndex(Long timestampMs, CalendarHelper calendarHelper) {
        // calendarHelper is ignored. Days 1 to 7 give week 1 and days 8 to 14 give week 2; day 15
        // gives 14 / 7 + 1 = 3.
        return (DateFields.getDayOfMonth(timestampMs) - 1) / 7 + 1;
    }

    @Override
    public void onRipple(RippleView rippleView) {
        int i = LauncherConstants.state;
    }
}
