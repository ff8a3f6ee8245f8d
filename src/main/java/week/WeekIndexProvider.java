package week;

import calendar.CalendarHelper;

/**
 * Maps an epoch-millisecond time to a week index with the help of the given CalendarHelper.
 */
public interface WeekIndexProvider {
    Integer getWeekIndex(Long timestampMs, CalendarHelper calendarHelper);
}
