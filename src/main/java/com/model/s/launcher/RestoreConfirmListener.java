/*
 * Dialog button handler that resets the launcher's settings. Any button clears every key in the
 * preference file named by LauncherPrefs.getPrefsName, then hands the setting screen to
 * KillProcessRunnable.
 */
package com.model.s.launcher;

import android.content.Context;
import android.content.DialogInterface;

import config.LauncherPrefs;

final class RestoreConfirmListener implements DialogInterface.OnClickListener {
    final LauncherSetting setting;

    RestoreConfirmListener(LauncherSetting setting, int type) {
        this.setting = setting;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // commit, not apply: the process is killed right after.
        this.setting.getSharedPreferences(LauncherPrefs.getPrefsName(this.setting), Context.MODE_PRIVATE).edit().clear().commit();
        new KillProcessRunnable(this.setting).run();
    }
}
