/*
 * Static helpers classify codes, evaluate a float formula, start a builder, put four int entries
 * into a map, call toString on non-null arguments, and attach a suppressed exception by
 * reflection. The instance methods compute a week index from the day of the month minus the
 * month's start offset, and handle ripple callbacks.
 */
package android.support.v4.media;

import android.graphics.Rect;

import com.launcher.theme.store.RippleView;
import com.launcher.theme.store.fragment.ThemeFragmentConstants;

import calendar.CalendarHelper;
import date.DateFields;
import week.WeekIndexProvider;

import java.lang.reflect.Method;
import java.util.HashMap;

public final class b_2 implements RippleView.RippleListener, WeekIndexProvider {
    public static boolean c(int code) {
        // Codes 1 to 3 give false and codes 4 to 5 give true. Any other code throws
        // NullPointerException.
        switch (code) {
            case 1:
            case 2:
            case 3:
                return false;
            case 4:
            case 5:
                return true;
            default:
                throw null;
        }
    }

    public static float d(float value, float multiplier, float total, float divisor) {
        // Example: d(2, 3, 10, 4) = (10 - 6) / 4 = 1.
        return (total - (value * multiplier)) / divisor;
    }

    public static com.badlogic.gdx.utils.StringBuilder e(int capacity, char first) {
        // capacity only sets the initial size; the builder returned already holds the one
        // character.
        com.badlogic.gdx.utils.StringBuilder builder = new com.badlogic.gdx.utils.StringBuilder(capacity);
        builder.append(first);
        return builder;
    }

    public static void f(int first, HashMap map, String firstKey, int second, String secondKey, int third, String thirdKey, int fourth, String fourthKey) {
        // The ints are boxed to Integer. A repeated key keeps the value put last, so if firstKey
        // equals thirdKey, third is the value stored.
        map.put(firstKey, first);
        map.put(secondKey, second);
        map.put(thirdKey, third);
        map.put(fourthKey, fourth);
    }

    public static void g(Rect rect) {
        if (rect != null) {
            rect.toString();
        }
    }

    public static void h(Object object) {
        if (object != null) {
            object.toString();
        }
    }

    // Calls addSuppressed reflectively and ignores any failure.
    public static void i(Throwable receiver, Throwable exception) {
        try {
            Method addSuppressed = Throwable.class.getDeclaredMethod("addSuppressed", new Class[]{Throwable.class});
            addSuppressed.invoke(receiver, new Object[]{exception});
        } catch (Exception ignored) {
        }
    }

    @Override
    public Integer getWeekIndex(Long timestampMs, CalendarHelper calendarHelper) {
        // Integer division truncates toward zero. Example: day 15, offset 1 gives 14 / 7 + 1 = 3.
        return (DateFields.getDayOfMonth(timestampMs) - calendarHelper.getMonthStartOffset(DateFields.getYear(timestampMs), DateFields.getMonth(timestampMs))) / 7 + 1;
    }

    @Override
    public void onRipple(RippleView rippleView) {
        int i = ThemeFragmentConstants.state;
    }
}
