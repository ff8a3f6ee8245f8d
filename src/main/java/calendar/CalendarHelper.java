/*
 * Converts 1-based year, month and day values into GregorianCalendar fields for day-of-year and
 * month-grid offset calculations.
 */
package calendar;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Months run 1 to 12, as in date.DateFields. Weeks start on Sunday.
 */
public class CalendarHelper {

    public int getDayOfYear(int year, int month, int day) {
        // GregorianCalendar months start at 0, hence month - 1; out-of-range values roll over,
        // since the calendar is lenient by default.
        return new GregorianCalendar(year, month - 1, day).get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Day number on which the month's first week starts: 1 when the 1st is a Sunday, else 0 or
     * less, e.g. a month starting on Wednesday gives -2.
     */
    public int getMonthStartOffset(int year, int month) {
        int dayOfWeek = new GregorianCalendar(year, month - 1, 1).get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so a month starting on Saturday gives
        // -5.
        return 1 - (dayOfWeek - Calendar.SUNDAY);
    }
}
