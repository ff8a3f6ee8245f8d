/*
 * Writes single values into named shared preference files through the application context, and
 * supplies the name of the default preference file. Each put opens the file and applies
 * asynchronously, so a read made right after sees the new value in memory while the disk write may
 * lag behind.
 */
package config;

import android.content.Context;

public class LauncherPrefs {
    private final Context mContext;

    private LauncherPrefs(Context context) {
        // Holding the application context keeps an activity from being retained.
        mContext = context.getApplicationContext();
    }

    public static LauncherPrefs getInstance(Context context) {
        return new LauncherPrefs(context);
    }

    // The file the preference screens persist to, so both see the same values.
    public static String getPrefsName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public void putString(String name, String key, String value) {
        mContext.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public void putBoolean(String name, String key, boolean value) {
        mContext.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    /**
     * Unlike putString and putBoolean, this method takes the value as its first argument.
     */
    public void putInt(int value, String name, String key) {
        mContext.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
