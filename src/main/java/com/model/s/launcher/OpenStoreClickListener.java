/*
 * Sets mHasThemeReset on the setting before it opens the theme store with null, 0 and false, so
 * the flag is already set when the store starts. The click returns false.
 */
package com.model.s.launcher;

import android.preference.Preference;

import com.launcher.theme.store.KKStoreTabHostActivity;

final class OpenStoreClickListener implements Preference.OnPreferenceClickListener {
    final LauncherSetting setting;

    OpenStoreClickListener(LauncherSetting setting) {
        this.setting = setting;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        this.setting.mHasThemeReset = true;
        KKStoreTabHostActivity.launch(this.setting, null, 0, false);
        return false;
    }
}
