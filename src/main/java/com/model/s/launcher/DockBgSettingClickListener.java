/*
 * Opens DockBgSettingActivity through an explicit Intent with the owning LauncherSetting as
 * context, then returns false so the framework's default click handling still runs.
 */
package com.model.s.launcher;

import android.content.Intent;
import android.preference.Preference;

import com.model.s.launcher.setting.dock.DockBgSettingActivity;

final class DockBgSettingClickListener implements Preference.OnPreferenceClickListener {
    final LauncherSetting setting;

    DockBgSettingClickListener(LauncherSetting setting) {
        this.setting = setting;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        this.setting.startActivity(new Intent(this.setting, DockBgSettingActivity.class));
        return false;
    }
}
