/*
 * Each getter builds a fresh Gregorian calendar at the given instant and reads one field, so no
 * calendar is shared between calls.
 */
package date;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Fields of an epoch-millisecond time in the default time zone. Months run 1 to 12.
 */
public final class DateFields {

    private static Calendar at(Long timestampMs) {
        Calendar calendar = new GregorianCalendar();
        // Auto-unboxing means a null timestamp throws NullPointerException here.
        calendar.setTimeInMillis(timestampMs);
        return calendar;
    }

    public static int getYear(Long timestampMs) {
        return at(timestampMs).get(Calendar.YEAR);
    }

    public static int getMonth(Long timestampMs) {
        // Calendar.MONTH counts from 0, hence the +1, so a January instant gives 1.
        return at(timestampMs).get(Calendar.MONTH) + 1;
    }

    public static int getDayOfMonth(Long timestampMs) {
        return at(timestampMs).get(Calendar.DAY_OF_MONTH);
    }
}
