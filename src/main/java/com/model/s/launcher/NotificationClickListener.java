/*
 * When the show-notification checkbox is checked but the app's notification listener service is
 * not enabled, shows a dialog and clears the checkbox. The option stays on after a click only when
 * listener access is already granted.
 */
package com.model.s.launcher;

import android.preference.Preference;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s.launcher.util.SystemUIUtils;
import com.model.s10.launcher.R;

final class NotificationClickListener implements Preference.OnPreferenceClickListener {
    final LauncherSetting setting;

    NotificationClickListener(LauncherSetting setting) {
        this.setting = setting;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        if (this.setting.pref_desktop_show_notification.isChecked() && !SystemUIUtils.isNotificationListenerServiceEnabled(this.setting)) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.setting).setTitle(R.string.pref_desktop_show_notification_title).setMessage(R.string.pref_desktop_show_notification_content);
            // NotificationListenerService exists from API 18. From that level the dialog offers
            // Yes, which hands off to NotificationAccessClickListener; older versions swap in the
            // unavailable message with only OK.
            if (Utilities.ATLEAST_JB_MR2) {
                builder.setPositiveButton(R.string.yes, new NotificationAccessClickListener(this.setting, 1)).setNegativeButton(R.string.no, null).show();
            } else {
                builder.setMessage(R.string.notify_unavailable).setNegativeButton(R.string.ok, null).show();
            }
            this.setting.pref_desktop_show_notification.setChecked(false);
        }
        return false;
    }
}
