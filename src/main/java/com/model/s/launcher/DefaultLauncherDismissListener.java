/*
 * Whenever the dialog closes, by any means, resets the default-launcher check box from
 * Utilities.isDefaultLauncher, so it matches the system state whatever the dialog did.
 */
package com.model.s.launcher;

import android.content.DialogInterface;
import android.preference.CheckBoxPreference;

final class DefaultLauncherDismissListener implements DialogInterface.OnDismissListener {
    final DefaultLauncherClickListener listener;

    DefaultLauncherDismissListener(DefaultLauncherClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        LauncherSetting setting = this.listener.setting;
        ((CheckBoxPreference) setting.findPreference("pref_default_launcher")).setChecked(Utilities.isDefaultLauncher(setting));
    }
}
