/*
 * Stores "1" under pref_key_folder_preview_background, then posts FolderPreviewDelayedRunnable on
 * the window's decor view to run 2000 ms later and overwrite that value.
 */
package com.model.s.launcher;

import config.LauncherPrefs;

final class FolderPreviewBackgroundRunnable implements Runnable {
    final LauncherSetting setting;

    FolderPreviewBackgroundRunnable(LauncherSetting setting) {
        this.setting = setting;
    }

    @Override
    public final void run() {
        LauncherPrefs.getInstance(this.setting).putString(LauncherPrefs.getPrefsName(this.setting), "pref_key_folder_preview_background", "1");
        this.setting.getWindow().getDecorView().postDelayed(new FolderPreviewDelayedRunnable(this), 2000);
    }
}
