package com.model.s.launcher;

import android.content.Context;

public class LauncherAppState {
    private static LauncherAppState sInstance;

    private final DynamicGrid mDynamicGrid = new DynamicGrid();

    private LauncherAppState() {
    }

    public static synchronized LauncherAppState getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LauncherAppState();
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
