/*
 * Shows a font scan dialog on click and starts a scan of available font packages through the
 * UserFonts singleton. The dialog view holds a package label and a count label that starts at 0.
 * The cancel button and the dismiss listener share that UserFonts instance. FontScanCallback
 * receives both labels and the dialog.
 */
package com.model.s.launcher;

import android.preference.Preference;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s.launcher.data.UserFonts;
import com.model.s10.launcher.R;

final class ThemeScanFontClickListener implements Preference.OnPreferenceClickListener {
    final LauncherSetting setting;

    ThemeScanFontClickListener(LauncherSetting setting) {
        this.setting = setting;
    }

    private void showThemeScanFontDialog() {
        View view = this.setting.getLayoutInflater().inflate(R.layout.theme_scan_font_dialog, null);
        TextView pkg = (TextView) view.findViewById(R.id.theme_scan_font_pakge);
        TextView count = (TextView) view.findViewById(R.id.theme_scan_font_count);
        count.setText(this.setting.getString(R.string.pref_theme_scan_font_count, 0));
        UserFonts userFonts = UserFonts.GetInstance();
        AlertDialog dialog = new MaterialAlertDialogBuilder(this.setting).setTitle(R.string.pref_theme_scan_font_title).setView(view).setNegativeButton(R.string.cancel, new FontScanCancelListener(userFonts, 2)).setOnDismissListener(new FontScanDismissListener(userFonts)).show();
        // The scan starts only after show(), so the callback already holds the shown dialog.
        userFonts.ScanAvailablePkg(this.setting, new FontScanCallback(this, pkg, count, dialog));
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Any exception while building the dialog or starting the scan is dropped, and the click
        // still returns false.
        try {
            showThemeScanFontDialog();
        } catch (Exception e) {
        }
        return false;
    }
}
