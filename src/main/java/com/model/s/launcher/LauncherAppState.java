/*
 * A lazily created process-wide singleton that owns the DynamicGrid and loads its folder grid size
 * from the launcher prefs once, at creation.
 */
package com.model.s.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import config.LauncherPrefs;

public class LauncherAppState {
    private static LauncherAppState sInstance;

    private final DynamicGrid mDynamicGrid = new DynamicGrid();

    // The profile starts from the folder grid that FolderGridSizeClickListener stored.
    private LauncherAppState(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(LauncherPrefs.getPrefsName(context), Context.MODE_PRIVATE);
        DeviceProfile profile = mDynamicGrid.getDeviceProfile();
        // Read only here: later changes to the stored values don't reach an existing instance;
        // only direct changes to the profile's fields do.
        profile.folderNumRows = prefs.getInt("pref_max_folder_grid_row_size", 3);
        profile.folderNumColumns = prefs.getInt("pref_max_folder_grid_column_size", 3);
    }

    /**
     * synchronized, so two first calls can't create two instances; the context is used only by the
     * constructor and isn't kept.
     */
    public static synchronized LauncherAppState getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LauncherAppState(context);
        }
        return sInstance;
    }

    // Null until getInstance has been called.
    public static synchronized LauncherAppState getInstanceNoCreate() {
        return sInstance;
    }

    public DynamicGrid getDynamicGrid() {
        return mDynamicGrid;
    }
}
