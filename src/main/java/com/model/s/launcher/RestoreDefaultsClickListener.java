/*
 * Asks for confirmation before restoring defaults. Confirm hands off to RestoreConfirmListener
 * with the setting and 0. Cancel has a null listener, so it only closes the dialog. The click
 * returns false.
 */
package com.model.s.launcher;

import android.preference.Preference;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s10.launcher.R;

final class RestoreDefaultsClickListener implements Preference.OnPreferenceClickListener {
    final LauncherSetting setting;

    RestoreDefaultsClickListener(LauncherSetting setting) {
        this.setting = setting;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        new MaterialAlertDialogBuilder(this.setting).setTitle(R.string.restore_default_title).setMessage(R.string.restore_dialog_msg).setPositiveButton(R.string.confirm, new RestoreConfirmListener(this.setting, 0)).setNegativeButton(R.string.cancel, null).show();
        return false;
    }
}
