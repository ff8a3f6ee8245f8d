/*
 * Handles a pick in the folder grid size dialog. The chosen index sets the row count and the
 * column count is fixed at 3. Both go into mProfile and LauncherPrefs, the summary shows rows x
 * columns, and the dialog closes.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.content.DialogInterface;

import config.LauncherPrefs;

final class FolderGridSizeClickListener implements DialogInterface.OnClickListener {
    final LauncherSetting setting;
    final Activity activity;

    FolderGridSizeClickListener(LauncherSetting setting, LauncherSetting activity) {
        this.setting = setting;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Index 0, or any index other than 1 or 2, gives 3 rows; 1 gives 4 and 2 gives 5. Picking
        // index 2 stores 5 and shows "5 x 3".
        int num = 3;
        if (which == 1) {
            num = 4;
        } else if (which == 2) {
            num = 5;
        }
        this.setting.mProfile.folderNumRows = num;
        this.setting.mProfile.folderNumColumns = 3;
        LauncherPrefs.getInstance(this.activity).putInt(num, LauncherPrefs.getPrefsName(this.activity), "pref_max_folder_grid_row_size");
        LauncherPrefs.getInstance(this.activity).putInt(3, LauncherPrefs.getPrefsName(this.activity), "pref_max_folder_grid_column_size");
        this.setting.pref_max_folder_grid_size.setSummary(this.setting.mProfile.folderNumRows + " x " + this.setting.mProfile.folderNumColumns);
        dialog.dismiss();
    }
}
