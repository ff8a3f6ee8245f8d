/*
 * Robolectric tests that pin the brightness code tables, three week-index providers and the
 * rotation table, so any change to those lookups shows up as a failing expected value.
 * brightnessLabel takes a context, so a real activity is built for it.
 */
package android.support.v4.media;

import static org.junit.Assert.*;

import androidx.fragment.app.FragmentActivity;

import java.util.GregorianCalendar;

import calendar.CalendarHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import week.WeekIndexProvider;

@RunWith(RobolectricTestRunner.class)
public class MediaHelpersTest {

    @Test
    public void brightnessCodes() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertEquals("Auto", a_2.brightnessLabel(1, activity));
        assertEquals("50%", a_2.brightnessLabel(4, activity));
        assertEquals(-1, a_2.brightnessPercent(1));
        assertEquals(80, a_2.brightnessPercent(5));
        assertEquals("PERCENT_100", a_2.brightnessName(6));
        assertEquals("null", a_2.brightnessName(7));
        // Codes outside the tables, such as 7 or 0, are expected to throw NullPointerException
        // instead of returning a default, even though brightnessName(7) yields the text "null".
        assertThrows(NullPointerException.class, () -> a_2.brightnessLabelRes(7));
        assertThrows(NullPointerException.class, () -> a_2.brightnessPercent(0));
    }

    private static int week(WeekIndexProvider p, int month, int day) {
        // The month argument is 1-based and is converted to Calendar's 0-based month, and each
        // time is local midnight.
        return p.getWeekIndex(new GregorianCalendar(2024, month - 1, day).getTimeInMillis(), new CalendarHelper());
    }

    @Test
    public void weekIndexes() {
        // May 2024 starts on a Wednesday; Sunday the 5th opens its second row.
        assertEquals(1, week(new b_2(), 5, 1));
        assertEquals(1, week(new b_2(), 5, 4));
        assertEquals(2, week(new b_2(), 5, 5));
        assertEquals(5, week(new b_2(), 5, 31));
        assertEquals(1, week(new e(), 5, 7));
        assertEquals(2, week(new e(), 5, 8));
        assertEquals(1, week(new f_2(), 1, 7));
        assertEquals(2, week(new f_2(), 1, 8));
        assertEquals(18, week(new f_2(), 5, 5));
    }

    @Test
    public void rotations() {
        assertEquals(270, f_2.rotationDegrees(4));
        assertEquals(2, f_2.rotationForDegrees(90));
        assertEquals(4, f_2.rotationForDegrees(270));
        // 45 degrees has no exact entry and is expected to map to code 1.
        assertEquals(1, f_2.rotationForDegrees(45));
        assertThrows(NullPointerException.class, () -> f_2.rotationDegrees(5));
    }
}
