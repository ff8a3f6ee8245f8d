/*
 * On the dialog's button press, opens the system home-app settings through the LauncherSetting
 * held by DefaultLauncherClickListener, so the user can choose the default launcher there.
 */
package com.model.s.launcher;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class DefaultLauncherConfirmListener implements DialogInterface.OnClickListener {
    final DefaultLauncherClickListener listener;

    DefaultLauncherConfirmListener(DefaultLauncherClickListener listener, int type) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.listener.setting.startActivity(new Intent(Settings.ACTION_HOME_SETTINGS));
    }
}
