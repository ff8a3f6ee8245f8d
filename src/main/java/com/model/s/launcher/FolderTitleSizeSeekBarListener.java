/*
 * Keeps the folder title size seek bar on the value from LauncherSetting.snapProgress with
 * mTitlePart, stores it in mFolderTitleSize and moves the bar to it.
 */
package com.model.s.launcher;

import android.widget.SeekBar;

final class FolderTitleSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final LauncherSetting setting;

    FolderTitleSizeSeekBarListener(LauncherSetting setting) {
        this.setting = setting;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The guard ends recursion: setProgress below calls back here with the stored value, which
        // then matches.
        if (this.setting.mFolderTitleSize != progress) {
            this.setting.mFolderTitleSize = LauncherSetting.snapProgress(this.setting, seekBar, this.setting.mTitlePart);
            seekBar.setProgress(this.setting.mFolderTitleSize);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
