/*
 * Covers small value and I/O helpers from IoDateUtils: IntPair equality and key text, relative
 * date labels, step alignment, quiet closing, and CornerColors value semantics. Each test builds
 * its inputs directly, and only the date test depends on the current clock and calendar.
 */
package app.util;

import static app.util.IoDateUtils.*;
import static org.junit.Assert.*;

import android.content.Context;

import java.io.*;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void pairsAndKeys() {
        assertEquals(new IntPair(3, 7), new IntPair(3, 7));
        assertEquals(new IntPair(3, 7).hashCode(), new IntPair(3, 7).hashCode());
        assertNotEquals(new IntPair(3, 7), new IntPair(3, 8));
        assertNotEquals(new IntPair(3, 7), "3:7");
        // Pins the exact hash of (3,0), so any change to IntPair's hash formula shows up here.
        assertEquals(93, new IntPair(3, 0).hashCode());
        assertEquals("3:7", buildKey(new IntPair(3, 7)));
    }

    @Test
    public void dateLabels() {
        Context context = RuntimeEnvironment.getApplication();
        Calendar today = Calendar.getInstance();
        assertEquals("Today", formatDateLabel(context, today.getTimeInMillis()));
        // A neighbouring day in today's year and week of the year; a Saturday 1 January has none.
        for (int step : new int[] {-1, 1}) {
            Calendar day = (Calendar) today.clone();
            day.add(Calendar.DATE, step);
            if (day.get(Calendar.YEAR) == today.get(Calendar.YEAR) && day.get(Calendar.WEEK_OF_YEAR) == today.get(Calendar.WEEK_OF_YEAR)) {
                assertEquals("This week", formatDateLabel(context, day.getTimeInMillis()));
            }
        }
        Calendar day = Calendar.getInstance();
        // Moving 14 days backward from day 15 or later, or forward from day 14 or earlier, stays
        // inside the same month, since every month has at least 28 days, and is always two weeks
        // away, never in the same week.
        day.add(Calendar.DATE, day.get(Calendar.DAY_OF_MONTH) > 14 ? -14 : 14);
        assertEquals("This month", formatDateLabel(context, day.getTimeInMillis()));
        // The month argument is zero-based, so 4 is May and the label reads 2001/05.
        assertEquals("2001/05", formatDateLabel(context, new GregorianCalendar(2001, 4, 6).getTimeInMillis()));
    }

    @Test
    public void steps() {
        // Steps from start toward end without passing it: 0, 3, 6, 9 gives 9, and 10, 7, 4, 1
        // gives 1; when the step points away from end, as in (5,3,2) and (0,5,-3), end itself is
        // returned, and a step of 0 is rejected.
        assertEquals(9, alignToStep(0, 10, 3));
        assertEquals(3, alignToStep(5, 3, 2));
        assertEquals(1, alignToStep(10, 0, -3));
        assertEquals(5, alignToStep(0, 5, -3));
        assertThrows(IllegalArgumentException.class, () -> alignToStep(0, 10, 0));
    }

    @Test
    public void closing() {
        // Each stream's close() counts and then throws; the throws must be swallowed, null streams
        // ignored, and the count of 2 shows each close() ran once.
        int[] closed = {0};
        closeQuietly(new InputStream() {
            public int read() { return -1; }
            public void close() throws IOException { closed[0]++; throw new IOException(); }
        });
        closeQuietly(new OutputStream() {
            public void write(int b) {}
            public void close() throws IOException { closed[0]++; throw new IOException(); }
        });
        closeQuietly((InputStream) null);
        closeQuietly((OutputStream) null);
        assertEquals(2, closed[0]);
    }

    @Test
    public void cornerColors() {
        CornerColors colors = new CornerColors(7);
        // One-argument constructor fills all four corners; equality and hash cover all four
        // values, and the public bottomRight field is the fourth constructor argument.
        assertEquals(new CornerColors(7, 7, 7, 7), colors);
        assertEquals(new CornerColors(7, 7, 7, 7).hashCode(), colors.hashCode());
        assertNotEquals(new CornerColors(7, 7, 8, 7), colors);
        colors.bottomRight = 8;
        assertEquals(new CornerColors(7, 7, 7, 8), colors);
        assertEquals("CornerColors(topLeft=1, bottomLeft=2, topRight=3, mBottomRight=4)", new CornerColors(1, 2, 3, 4).toString());
    }
}
