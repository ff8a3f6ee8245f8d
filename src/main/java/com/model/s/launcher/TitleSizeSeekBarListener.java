/*
 * Keeps the desktop title size seek bar on the value from LauncherSetting.snapProgress with
 * mTitlePart, stores it in mDesktopTitleSize and moves the bar to it.
 */
package com.model.s.launcher;

import android.widget.SeekBar;

final class TitleSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final LauncherSetting setting;

    TitleSizeSeekBarListener(LauncherSetting setting) {
        this.setting = setting;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The guard ends recursion: setProgress below calls back here with the stored value, which
        // then matches.
        if (this.setting.mDesktopTitleSize != progress) {
            this.setting.mDesktopTitleSize = LauncherSetting.snapProgress(this.setting, seekBar, this.setting.mTitlePart);
            seekBar.setProgress(this.setting.mDesktopTitleSize);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
