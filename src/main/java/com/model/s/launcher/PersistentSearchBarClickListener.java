/*
 * Copies the search bar checkbox's state into LauncherPrefs under pref_persistent_search_bar on
 * each click, then returns false so default handling continues.
 */
package com.model.s.launcher;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import config.LauncherPrefs;

final class PersistentSearchBarClickListener implements Preference.OnPreferenceClickListener {
    final LauncherSetting setting;
    final CheckBoxPreference persistentSearchBar;

    PersistentSearchBarClickListener(LauncherSetting setting, CheckBoxPreference checkBoxPreference) {
        this.setting = setting;
        this.persistentSearchBar = checkBoxPreference;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // The framework toggles a CheckBoxPreference before it calls this listener, so isChecked()
        // is the new state. Ticking the box stores true.
        if (this.persistentSearchBar.isChecked()) {
            LauncherPrefs.getInstance(this.setting).putBoolean(LauncherPrefs.getPrefsName(this.setting), "pref_persistent_search_bar", true);
        } else {
            LauncherPrefs.getInstance(this.setting).putBoolean(LauncherPrefs.getPrefsName(this.setting), "pref_persistent_search_bar", false);
        }
        return false;
    }
}
