/*
 * Keeps the dock icon size seek bar on the value from LauncherSetting.snapProgress with mIconPart,
 * stores it in mDockIconSize and moves the bar to it.
 */
package com.model.s.launcher;

import android.widget.SeekBar;

final class DockIconSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final LauncherSetting setting;

    DockIconSizeSeekBarListener(LauncherSetting setting) {
        this.setting = setting;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The guard ends recursion: setProgress below calls back here with the stored value, which
        // then matches.
        if (this.setting.mDockIconSize != progress) {
            this.setting.mDockIconSize = LauncherSetting.snapProgress(this.setting, seekBar, this.setting.mIconPart);
            seekBar.setProgress(this.setting.mDockIconSize);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
