/*
 * Receives font-scan progress for the scan dialog: each onScan shows the package being scanned and
 * a formatted count, and onFinish dismisses the dialog. The listener's setting field supplies the
 * format string R.string.pref_theme_scan_font_count.
 */
package com.model.s.launcher;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.model.s.launcher.data.UserFonts;
import com.model.s10.launcher.R;

final class FontScanCallback implements UserFonts.ScanCallback {
    final ThemeScanFontClickListener listener;
    final TextView pkg;
    final TextView count;
    final AlertDialog dialog;

    FontScanCallback(ThemeScanFontClickListener listener, TextView pkg, TextView count, AlertDialog dialog) {
        this.listener = listener;
        this.pkg = pkg;
        this.count = count;
        this.dialog = dialog;
    }

    @Override
    public final void onScan(String packageName, int fontCount) {
        this.pkg.setText(packageName);
        this.count.setText(this.listener.setting.getString(R.string.pref_theme_scan_font_count, fontCount));
    }

    @Override
    public final void onFinish() {
        this.dialog.dismiss();
    }
}
