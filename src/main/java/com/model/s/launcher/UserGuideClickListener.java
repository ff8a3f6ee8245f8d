/*
 * Sets pref_user_guide to true in LauncherPrefs and finishes the settings activity, then returns
 * false. The flag is written before finish(), so it is stored as the screen closes.
 */
package com.model.s.launcher;

import android.preference.Preference;

import config.LauncherPrefs;

final class UserGuideClickListener implements Preference.OnPreferenceClickListener {
    final LauncherSetting setting;

    UserGuideClickListener(LauncherSetting setting) {
        this.setting = setting;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        LauncherPrefs.getInstance(this.setting).putBoolean(LauncherPrefs.getPrefsName(this.setting), "pref_user_guide", true);
        this.setting.finish();
        return false;
    }
}
