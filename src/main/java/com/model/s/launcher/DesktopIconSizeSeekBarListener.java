/*
 * Snaps the desktop icon size seek bar to whole steps, caps the step by the desktop grid's shape,
 * stores the result in mDesktopIconSize and moves the bar there.
 */
package com.model.s.launcher;

import android.widget.SeekBar;

import com.model.s.launcher.setting.data.SettingData;

final class DesktopIconSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final LauncherSetting setting;

    DesktopIconSizeSeekBarListener(LauncherSetting setting) {
        this.setting = setting;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The guard also ends recursion: setProgress below calls back here with the stored value,
        // which then matches.
        if (this.setting.mDesktopIconSize != progress) {
            // Snap to the nearest step, capped by the grid's shape
            int n = seekBar.getMax() / this.setting.mIconPart;
            int v = seekBar.getProgress();
            int remainder = v % n;
            v /= n;
            if (remainder >= n / 2) {
                v++;
            }
            int maxIconScale;
            int row = SettingData.getDesktopGridRow(this.setting.getApplicationContext());
            // Grids over 5 rows cap the step: 2 or more rows beyond the columns allow 8, exactly 1
            // allows 5, otherwise 4. Row 6 with column 5 keeps step 4, so 40 is stored.
            if (row > 5) {
                int column = SettingData.getDesktopGridColumn(this.setting.getApplicationContext());
                if (row - column >= 2) {
                    maxIconScale = 8;
                } else {
                    maxIconScale = row - column == 1 ? 5 : 4;
                }
            } else {
                maxIconScale = 8;
            }
            if (v > maxIconScale) {
                v = maxIconScale;
            }
            v *= n;
            if (v <= n / 2) {
                v = 0;
            } else if (v > seekBar.getMax() - (n / 2)) {
                v = seekBar.getMax();
            }
            this.setting.mDesktopIconSize = v;
            seekBar.setProgress(this.setting.mDesktopIconSize);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
