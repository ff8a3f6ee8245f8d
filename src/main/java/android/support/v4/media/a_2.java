/*
 * Maps brightness codes to string resources, percentages and names, and maps result codes to
 * names. Small helpers evaluate float formulas, fetch the current device profile, join strings,
 * and call toString on non-null arguments. brightnessLabel resolves its text through
 * brightnessLabelRes, so both accept exactly the same codes. The class holds no state.
 */
package android.support.v4.media;

import android.os.Bundle;
import android.preference.Preference;

import androidx.fragment.app.FragmentActivity;

import com.model.s.launcher.DeviceProfile;
import com.model.s.launcher.LauncherAppState;
import com.model.s10.launcher.R;

/**
 * Brightness codes 1 to 6 mean the same setting in brightnessLabelRes, brightnessPercent and
 * brightnessName; they must stay in step when one changes.
 */
public final class a_2 {
    public static final String brightnessLabel(int level, FragmentActivity activity) {
        // The code goes to brightnessLabelRes first, so a code outside 1 to 6 throws before any
        // string is looked up.
        return activity.getString(brightnessLabelRes(level));
    }

    public static int brightnessLabelRes(int level) {
        switch (level) {
            case 1:
                return R.string.brightness_auto;
            case 2:
                return R.string.brightness_5;
            case 3:
                return R.string.brightness_10;
            case 4:
                return R.string.brightness_50;
            case 5:
                return R.string.brightness_80;
            case 6:
                return R.string.brightness_100;
            default:
                // `throw null` raises NullPointerException, so callers must pass only codes 1 to
                // 6.
                throw null;
        }
    }

    public static int brightnessPercent(int level) {
        switch (level) {
            case 1:
                // -1 marks the automatic setting, which has no fixed percentage. Codes 2 to 6 give
                // 5 to 100.
                return -1;
            case 2:
                return 5;
            case 3:
                return 10;
            case 4:
                return 50;
            case 5:
                return 80;
            case 6:
                return 100;
            default:
                throw null;
        }
    }


    public static float d(float value, float multiplicand, float ratio, float offset) {
        // Example: d(2, 3, 4, 10) = 10 - 6 / 4 = 8.5. A ratio of 0 follows float rules and yields
        // infinity or NaN, not an exception.
        return offset - ((value * multiplicand) / ratio);
    }

    public static DeviceProfile e() {
        // No step is null-checked, so a null from any call in the chain throws
        // NullPointerException.
        return LauncherAppState.getInstanceNoCreate().getDynamicGrid().getDeviceProfile();
    }

    public static String f(StringBuilder stringBuilder, String first, String second, String third) {
        // Appends to the caller's builder. Earlier contents stay in front, and the builder still
        // holds the added text after the call returns.
        stringBuilder.append(first);
        stringBuilder.append(second);
        stringBuilder.append(third);
        return stringBuilder.toString();
    }

    public static void g(Bundle bundle) {
        // toString runs only on a non-null argument and its result is dropped, so a null argument
        // does nothing.
        if (bundle != null) {
            bundle.toString();
        }
    }

    public static void h(Preference preference) {
        if (preference != null) {
            preference.toString();
        }
    }

    public static void i(com.ironsource.sdk.g.d.e sdkData) {
        if (sdkData != null) {
            sdkData.toString();
        }
    }

    public static float j(float multiplier, float value, float factor, float offset) {
        // Example: j(2, 3, 4, 10) = 10 - 3 * 2 * 4 = -14.
        return offset - (((value * multiplier) * factor));
    }

    /**
     * Unknown codes return the text "null" instead of throwing, unlike brightnessLabelRes and
     * brightnessPercent.
     */
    public static String brightnessName(int level) {
        switch (level) {
            case 1:
                return "AUTO";
            case 2:
                return "PERCENT_5";
            case 3:
                return "PERCENT_10";
            case 4:
                return "PERCENT_50";
            case 5:
                return "PERCENT_80";
            case 6:
                return "PERCENT_100";
            default:
                return "null";
        }
    }

    public static String l(int result) {
        // Codes 1 to 3 get names. Any other code returns the text "null" rather than throwing.
        switch (result) {
            case 1:
                return "Correct";
            case 2:
                return "Animate";
            case 3:
                return "Wrong";
            default:
                return "null";
        }
    }
}
