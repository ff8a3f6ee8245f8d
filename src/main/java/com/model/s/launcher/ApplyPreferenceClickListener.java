/*
 * Hands a preference click to SettingActions.open with the owning LauncherSetting, then returns
 * false so the framework's default click handling still runs.
 */
package com.model.s.launcher;

import android.preference.Preference;

import actions.SettingActions;

final class ApplyPreferenceClickListener implements Preference.OnPreferenceClickListener {
    final LauncherSetting setting;

    ApplyPreferenceClickListener(LauncherSetting setting) {
        this.setting = setting;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingActions.open(this.setting);
        return false;
    }
}
