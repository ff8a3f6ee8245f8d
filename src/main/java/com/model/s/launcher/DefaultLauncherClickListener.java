/*
 * On Android 8.0 and later, when the launcher is not the default home app and the clicked checkbox
 * has become checked, clears the checkbox and shows a dialog about setting the default launcher.
 * The message joins a shared prefix string with a suffix picked by device brand. Confirm and
 * dismiss are handed to DefaultLauncherConfirmListener and DefaultLauncherDismissListener. The
 * click returns false in every case.
 */
package com.model.s.launcher;

import android.content.Context;
import android.os.Build;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s10.launcher.R;

final class DefaultLauncherClickListener implements Preference.OnPreferenceClickListener {
    final LauncherSetting setting;

    DefaultLauncherClickListener(LauncherSetting setting) {
        this.setting = setting;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        if (Utilities.ATLEAST_OREO) {
            Context context = this.setting;
            if (!Utilities.isDefaultLauncher(context)) {
                // This listener must be attached to a CheckBoxPreference, or this cast throws
                // ClassCastException.
                CheckBoxPreference pref_default_launcher = (CheckBoxPreference) preference;
                if (pref_default_launcher.isChecked()) {
                    // Clearing the box keeps it unchecked while the launcher is not yet the
                    // default. Build.BRAND is compared exactly and case-sensitively below, so any
                    // other spelling, such as "xiaomi", gets the generic suffix.
                    pref_default_launcher.setChecked(false);
                    // The message hint depends on the device brand
                    new MaterialAlertDialogBuilder(this.setting).setMessage(Build.BRAND.equals("Xiaomi") ? context.getResources().getString(R.string.pref_add_new_apps_to_desktop_over_o) + context.getResources().getString(R.string.pref_set_default_launcher_dialog_on_xiaomi_msg) : Build.BRAND.equals("Meizu") ? context.getResources().getString(R.string.pref_add_new_apps_to_desktop_over_o) + context.getResources().getString(R.string.pref_set_default_launcher_dialog_on_meizu_msg) : Build.BRAND.equals("HONOR") ? context.getResources().getString(R.string.pref_add_new_apps_to_desktop_over_o) + context.getResources().getString(R.string.pref_set_default_launcher_dialog_on_honor_msg) : context.getResources().getString(R.string.pref_add_new_apps_to_desktop_over_o) + context.getResources().getString(R.string.pref_set_default_launcher_dialog_on_msg)).setTitle(R.string.pref_set_default_launcher_title).setPositiveButton(R.string.pref_set_default_launcher_title, new DefaultLauncherConfirmListener(this, 2)).setOnDismissListener(new DefaultLauncherDismissListener(this)).show();
                }
            }
        }
        return false;
    }
}
