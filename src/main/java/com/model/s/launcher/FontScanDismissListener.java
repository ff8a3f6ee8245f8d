/*
 * Stops the UserFonts scan whenever its dialog is dismissed, whether by the user or by a dismiss()
 * call such as the one FontScanCallback.onFinish makes.
 */
package com.model.s.launcher;

import android.content.DialogInterface;

import com.model.s.launcher.data.UserFonts;

final class FontScanDismissListener implements DialogInterface.OnDismissListener {
    final UserFonts userFonts;

    FontScanDismissListener(UserFonts userFonts) {
        this.userFonts = userFonts;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.userFonts.stopScan();
    }
}
