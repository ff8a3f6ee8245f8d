/*
 * On a click, passes the stored desktop PreferenceScreen to the setting's initDialogActionBar,
 * then returns false so the framework goes on to open that nested screen.
 */
package com.model.s.launcher;

import android.preference.Preference;
import android.preference.PreferenceScreen;

final class DesktopScreenClickListener implements Preference.OnPreferenceClickListener {
    final LauncherSetting setting;
    final PreferenceScreen desktop;

    DesktopScreenClickListener(LauncherSetting setting, PreferenceScreen preferenceScreen) {
        this.setting = setting;
        this.desktop = preferenceScreen;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        this.setting.initDialogActionBar(this.desktop);
        return false;
    }
}
