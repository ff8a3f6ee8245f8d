/*
 * On a click, passes the stored common PreferenceScreen to the setting's initDialogActionBar, then
 * returns false so the framework goes on to open that nested screen.
 */
package com.model.s.launcher;

import android.preference.Preference;
import android.preference.PreferenceScreen;

final class CommonScreenClickListener implements Preference.OnPreferenceClickListener {
    final LauncherSetting setting;
    final PreferenceScreen common;

    CommonScreenClickListener(LauncherSetting setting, PreferenceScreen preferenceScreen) {
        this.setting = setting;
        this.common = preferenceScreen;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        this.setting.initDialogActionBar(this.common);
        return false;
    }
}
