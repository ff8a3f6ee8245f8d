/*
 * Runs 2000 ms after FolderPreviewBackgroundRunnable and replaces its "1" under
 * pref_key_folder_preview_background with "6". It reaches the setting through the runnable it
 * holds.
 */
package com.model.s.launcher;

import config.LauncherPrefs;

final class FolderPreviewDelayedRunnable implements Runnable {
    final FolderPreviewBackgroundRunnable runnable;

    FolderPreviewDelayedRunnable(FolderPreviewBackgroundRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        LauncherPrefs.getInstance(this.runnable.setting).putString(LauncherPrefs.getPrefsName(this.runnable.setting), "pref_key_folder_preview_background", "6");
    }
}
