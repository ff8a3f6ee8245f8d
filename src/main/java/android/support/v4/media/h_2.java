/*
 * Stateless helpers evaluate linear float formulas, build strings, call toString on non-null
 * arguments, and log a joined message through IronLog.
 */
package android.support.v4.media;

import android.text.Layout;

import com.ironsource.mediationsdk.logger.IronLog;
import com.model.s.launcher.ShortcutInfo;

import java.util.LinkedList;

public final class h_2 {
    public static float a(float widthOffset, float magnitudeX, float skewX, float offset) {
        // Example: a(2, 3, 1, 0.5) = 6 + 1 + 0.5 = 7.5.
        return widthOffset * magnitudeX + skewX + offset;
    }

    public static String b(String s, String s2, String s3) {
        return new StringBuilder(s).append(s2).append(s3).toString();
    }

    public static StringBuilder c(String prefix, int value1, String sep, int value2, String suffix) {
        // Example: c("(", 3, ",", 4, ")") returns a builder that holds "(3,4)".
        return new StringBuilder(prefix).append(value1).append(sep).append(value2).append(suffix);
    }

    public static void d(MediaBrowserCompat.ConnectionCallback callback) {
        if (callback != null) {
            callback.toString();
        }
    }

    public static void e(Layout.Alignment alignment) {
        if (alignment != null) {
            alignment.toString();
        }
    }

    public static void f(ShortcutInfo shortcutInfo) {
        if (shortcutInfo != null) {
            shortcutInfo.toString();
        }
    }

    public static void g(StringBuilder sb, String name, String suffix, IronLog ironLog) {
        sb.append(name);
        sb.append(suffix);
        // Logs the whole builder at verbose level, including any text it held before the call. The
        // builder keeps the appended text afterwards.
        ironLog.verbose(sb.toString());
    }

    public static void h(Thread thread) {
        if (thread != null) {
            thread.toString();
        }
    }

    public static void i(LinkedList list) {
        if (list != null) {
            list.toString();
        }
    }

    public static float j(float valueMs, float transitionDurationMs, float timelineDurationMs, float startOffsetMs) {
        // Maps a position on the timeline onto the transition span. With value 500, transition
        // 300, timeline 1000 and offset 100, the result is 500 * 300 / 1000 + 100 = 250.
        return ((valueMs * transitionDurationMs) / timelineDurationMs) + startOffsetMs;
    }
}
