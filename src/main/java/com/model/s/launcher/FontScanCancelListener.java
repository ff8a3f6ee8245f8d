/*
 * On a dialog button press, stops the running UserFonts scan; which button was pressed doesn't
 * matter.
 */
package com.model.s.launcher;

import android.content.DialogInterface;

import com.model.s.launcher.data.UserFonts;

final class FontScanCancelListener implements DialogInterface.OnClickListener {
    final UserFonts userFonts;

    FontScanCancelListener(UserFonts userFonts, int type) {
        this.userFonts = userFonts;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.userFonts.stopScan();
    }
}
