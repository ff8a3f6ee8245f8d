/*
 * Flattens a ModeContentInfo into primitive preferences. Brightness is stored as the int
 * a_2.brightnessPercent returns, the timeout as milliseconds, and five toggles as booleans.
 */
package util;

import android.content.SharedPreferences;

import app.battery.model.ModeContentInfo;

/**
 * Stores the custom mode under the keys ModeListFragment reads back.
 */
public final class ModeStorage {

    public static void saveContent(ModeContentInfo content, SharedPreferences prefs) {
        // commit writes synchronously, so every key is on disk together when this returns. Per the
        // tests, brightness code 5 is stored as 80 and a 30 minute timeout as 1800000.
        prefs.edit()
                .putInt("screen_brightness", android.support.v4.media.a_2.brightnessPercent(content.getScreenBrightness()))
                .putLong("screen_timeout", content.getScreenTimeout().getDurationMillis())
                .putBoolean("is_vibrate", content.isVibrate())
                .putBoolean("is_wifi_on", content.isWifi())
                .putBoolean("is_bluetooth_on", content.isBluetooth())
                .putBoolean("is_sync_on", content.isSync())
                .putBoolean("is_haptic_feedback_on", content.isHapticFeedback())
                .commit();
    }
}
