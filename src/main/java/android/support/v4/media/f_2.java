/*
 * Converts between rotation codes and degrees, and finds a code for a given angle by searching the
 * candidate codes with rotationDegrees. Other helpers compute random and linear values, build
 * strings, and call toString on non-null arguments. The week index is counted from the day of the
 * year.
 */
package android.support.v4.media;

import android.content.ComponentName;

import androidx.fragment.app.Fragment;

import com.model.s.launcher.util.LongArrayMap;
import com.umeng.commonsdk.debug.UMLogUtils;

import java.io.File;
import java.util.Random;

import calendar.CalendarHelper;
import com.da.config.AppConfigEntry;
import com.weather.widget.model.WeatherWidgetItem;
import date.DateFields;
import enums.RotationValues;
import week.WeekIndexProvider;

public final class f_2 implements WeekIndexProvider {
    /**
     * Degrees that match no rotation fall back to 1, the code that rotationDegrees maps to 0. For example, 45
     * gives 1.
     */
    public static int rotationForDegrees(int degrees) {
        for (int rotation : RotationValues.values(4)) {
            // Returns the first code in the candidate list whose degrees equal the input exactly.
            if (degrees == rotationDegrees(rotation)) {
                return rotation;
            }
        }
        return 1;
    }

    public static int rotationDegrees(int rotation) {
        // Codes 1 to 4 map to 0, 90, 180 and 270. Any other code throws NullPointerException.
        switch (rotation) {
            case 1:
                return 0;
            case 2:
                return 90;
            case 3:
                return 180;
            case 4:
                return 270;
            default:
                throw null;
        }
    }

    public static float d(Random random, float max, float min) {
        // nextFloat lies in [0, 1), so max 10 and min 2 give values from -2 up to, but not
        // including, 8.
        return (max * random.nextFloat()) - min;
    }

    public static int e(int x, int y, int scale, int offset) {
        // Example: e(2, 3, 4, 1) = 5 * 4 + 1 = 21.
        return ((x + y) * scale) + offset;
    }

    public static String f(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String g(String url, StringBuilder sb) {
        // Appends the result of makeUrl to the caller's builder, which keeps the added text.
        sb.append(UMLogUtils.makeUrl(url));
        return sb.toString();
    }

    public static StringBuilder h(String prefix, int value, String suffix) {
        // Returns the builder itself, not a String, so the caller can keep appending.
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static void i(ComponentName componentName) {
        if (componentName != null) {
            componentName.toString();
        }
    }

    public static void j(AppConfigEntry entry) {
        if (entry != null) {
            entry.toString();
        }
    }

    public static void k(LongArrayMap map) {
        if (map != null) {
            map.toString();
        }
    }

    public static void l(WeatherWidgetItem item) {
        if (item != null) {
            item.toString();
        }
    }

    public static void m(File file) {
        if (file != null) {
            file.toString();
        }
    }

    @Override
    public Integer getWeekIndex(Long timestampMs, CalendarHelper calendarHelper) {
        // Days of the year 1 to 7 give week 1; day 15 gives 14 / 7 + 1 = 3.
        return (calendarHelper.getDayOfYear(DateFields.getYear(timestampMs), DateFields.getMonth(timestampMs), DateFields.getDayOfMonth(timestampMs)) - 1) / 7 + 1;
    }
}
