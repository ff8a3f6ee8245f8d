/*
 * Opens ABCPrimeFeaturesPrefActivity for the owning setting and returns true, which marks the
 * click handled so the framework runs no default handling.
 */
package com.model.s.launcher;

import android.preference.Preference;

final class PrimeFeaturesClickListener implements Preference.OnPreferenceClickListener {
    final LauncherSetting setting;

    PrimeFeaturesClickListener(LauncherSetting setting) {
        this.setting = setting;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        ABCPrimeFeaturesPrefActivity.startActivity(this.setting);
        return true;
    }
}
