/*
 * On a click, passes the stored notification center PreferenceScreen to the setting's
 * initDialogActionBar, then returns false so the framework goes on to open that nested screen.
 */
package com.model.s.launcher;

import android.preference.Preference;
import android.preference.PreferenceScreen;

final class NotificationCenterClickListener implements Preference.OnPreferenceClickListener {
    final LauncherSetting setting;
    final PreferenceScreen notificationCenter;

    NotificationCenterClickListener(LauncherSetting setting, PreferenceScreen preferenceScreen) {
        this.setting = setting;
        this.notificationCenter = preferenceScreen;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        this.setting.initDialogActionBar(this.notificationCenter);
        return false;
    }
}
