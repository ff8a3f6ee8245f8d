/*
 * Dialog button handler that ignores which button was pressed and always opens the system screen
 * where the user grants apps notification listener access.
 */
package com.model.s.launcher;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class NotificationAccessClickListener implements DialogInterface.OnClickListener {
    final LauncherSetting setting;

    NotificationAccessClickListener(LauncherSetting setting, int type) {
        this.setting = setting;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.setting.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }
}
