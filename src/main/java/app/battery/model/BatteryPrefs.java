/*
 * Static int and long read and write helpers over one shared-preferences file; each write commits
 * to storage before returning.
 */
package app.battery.model;

import android.content.Context;

/**
 * All preferences share the private "battery_pref" file.
 */
public final class BatteryPrefs {

	public static int getIntPref(Context context, String key) {
		// A missing key reads as 0.
		return context.getSharedPreferences("battery_pref", Context.MODE_PRIVATE).getInt(key, 0);
	}

	/**
	 * Unlike getIntPref, the caller chooses the value returned for a missing key.
	 */
	public static long getLongPref(Context context, String key, long defaultValue) {
		return context.getSharedPreferences("battery_pref", Context.MODE_PRIVATE).getLong(key, defaultValue);
	}

	/**
	 * Arguments are value then key, the reverse of putLongPref.
	 */
	public static void putIntPref(Context context, int value, String key) {
		context.getSharedPreferences("battery_pref", Context.MODE_PRIVATE).edit().putInt(key, value).commit();
	}

	public static void putLongPref(Context context, String key, Long value) {
		context.getSharedPreferences("battery_pref", Context.MODE_PRIVATE).edit().putLong(key, value).commit();
	}
}
