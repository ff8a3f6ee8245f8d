package app.battery.model;

import android.content.Context;

/**
 * All preferences share the "battery_pref" file; mode 0 is MODE_PRIVATE.
 */
public final class BatteryPrefs {

	/**
	 * Returns 0 when the key is missing.
	 */
	public static int getIntPref(Context context, String pref) {
		return context.getSharedPreferences("battery_pref", 0).getInt(pref, 0);
	}

	public static long getLongPref(Context context, String pref,long defaultVallue) {
		return context.getSharedPreferences("battery_pref", 0).getLong(pref, defaultVallue);
	}

	/**
	 * The value comes before the key name here.
	 */
	public static void putIntPref(Context context, int pref, String prefName) {
		// commit() writes synchronously, blocking the calling thread until saved.
		context.getSharedPreferences("battery_pref", 0).edit().putInt(prefName, pref).commit();
	}

	public static void putLongPref(Context context, String prefName,Long pref) {
		context.getSharedPreferences("battery_pref", 0).edit().putLong(prefName, pref).commit();
	}
}
