/*
 * Reads the desktop grid size from the shared preference file the settings screens use, falling
 * back to 5 rows and 4 columns when nothing is stored.
 */
package com.model.s.launcher.setting.data;

import android.content.Context;

import config.LauncherPrefs;

public class SettingData {
    public static int getDesktopGridRow(Context context) {
        return context.getSharedPreferences(LauncherPrefs.getPrefsName(context), Context.MODE_PRIVATE).getInt("pref_desktop_grid_row_size", 5);
    }

    public static int getDesktopGridColumn(Context context) {
        return context.getSharedPreferences(LauncherPrefs.getPrefsName(context), Context.MODE_PRIVATE).getInt("pref_desktop_grid_column_size", 4);
    }
}
