/*
 * Mirrors the dock label checkbox into LauncherPrefs under pref_dock_show_label. Returning true
 * lets the preference keep the new value as well.
 */
package com.model.s.launcher;

import android.preference.Preference;

import config.LauncherPrefs;

final class DockShowLabelChangeListener implements Preference.OnPreferenceChangeListener {
    final LauncherSetting setting;

    DockShowLabelChangeListener(LauncherSetting setting) {
        this.setting = setting;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // The cast requires newValue to be a Boolean.
        LauncherPrefs.getInstance(this.setting).putBoolean(LauncherPrefs.getPrefsName(this.setting), "pref_dock_show_label", (Boolean) newValue);
        return true;
    }
}
