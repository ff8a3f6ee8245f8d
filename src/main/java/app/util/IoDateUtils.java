/*
 * Static, independent helpers: closing streams while dropping IOException, a string key for an
 * IntPair, a coarse relative label for a timestamp, and integer progression arithmetic.
 */
package app.util;

import android.content.Context;

import com.model.s10.launcher.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class IoDateUtils {

    /**
     * Null is ignored and an IOException from close is dropped silently.
     */
    public static void closeQuietly(InputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * For a buffering stream, a failed final flush on close goes unreported.
     */
    public static void closeQuietly(OutputStream outputStream) {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * A pair (3, 7) gives "3:7".
     */
    public static String buildKey(IntPair pair) {
        return pair.getFirst() + ":" + String.valueOf(pair.getSecond());
    }

    /**
     * Checks run from narrowest to widest, each only within the current year: same day gives
     * today, then same week, then same month, else a yyyy/MM string. All fields use the default
     * time zone and locale, and future timestamps are treated the same way.
     */
    public static String formatDateLabel(Context context, long timestamp) {
        Calendar now = Calendar.getInstance();
        now.setTime(new Date());

        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(timestamp);

        if (now.get(Calendar.YEAR) == date.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == date
                .get(Calendar.DAY_OF_YEAR)) {
            return context.getResources().getString(R.string.today);
        }

        if (now.get(Calendar.YEAR) == date.get(Calendar.YEAR) && now.get(Calendar.WEEK_OF_YEAR) == date
                .get(Calendar.WEEK_OF_YEAR)) {
            return context.getResources().getString(R.string.week);
        }

        if (now.get(Calendar.YEAR) == date.get(Calendar.YEAR) && now.get(Calendar.MONTH) == date.get
                (Calendar.MONTH)) {
            return context.getResources().getString(R.string.month);
        }

        return new SimpleDateFormat("yyyy/MM").format(new Date(timestamp));
    }

    /**
     * Returns the last value reached when stepping from {@code current} towards {@code step}
     * by {@code multiplier}.
     */
    public static final int alignToStep(int current, int step, int multiplier) {
        // Positive step: current 0, step 10, multiplier 3 gives 9, the last of 0, 3, 6, 9.
        if (multiplier > 0) {
            if (current < step) {
                int mod1 = step % multiplier;
                // Java's % keeps the dividend's sign, so negative remainders are shifted into
                // 0..multiplier-1 before they are compared.
                int remainder = mod1 < 0 ? multiplier + mod1 : mod1;
                int mod2 = current % multiplier;
                int difference = (remainder - (mod2 < 0 ? multiplier + mod2 : mod2)) % multiplier;
                step -= difference < 0 ? difference + multiplier : difference;
            }
        } else {
            // Reached only when multiplier is 0 or negative, and 0 is rejected here.
            if (multiplier >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            // Negative step: current 10, step 0, multiplier -3 gives 1, the last of 10, 7, 4, 1.
            if (current > step) {
                int mod1 = (-multiplier);
                int mod2 = current % mod1;
                int remainder = mod2 < 0 ? mod1 + mod2 : mod2;

                int mod3 = step % mod1;
                int revRemainder = (remainder - (mod3 < 0 ? mod1 + mod3 : mod3)) % mod1;
                step += revRemainder < 0 ? revRemainder + mod1 : revRemainder;
            }
        }

        // When current is already past step in the stepping direction, step comes back unchanged.
        return step;
    }
}
