/*
 * Opens the theme store through KKStoreTabHostActivity.launch with "MINE", 1 and true, then
 * returns false so default click handling still runs.
 */
package com.model.s.launcher;

import android.preference.Preference;

import com.launcher.theme.store.KKStoreTabHostActivity;

final class OpenMineStoreClickListener implements Preference.OnPreferenceClickListener {
    final LauncherSetting setting;

    OpenMineStoreClickListener(LauncherSetting setting) {
        this.setting = setting;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        KKStoreTabHostActivity.launch(this.setting, "MINE", 1, true);
        return false;
    }
}
