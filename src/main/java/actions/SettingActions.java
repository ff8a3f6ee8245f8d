/*
 * Opens the device's main system settings screen by starting Settings.ACTION_SETTINGS from the
 * given LauncherSetting activity.
 */
package actions;

import android.content.Intent;
import android.provider.Settings;

import com.model.s.launcher.LauncherSetting;

public class SettingActions {
    public static void open(LauncherSetting setting) {
        setting.startActivity(new Intent(Settings.ACTION_SETTINGS));
    }
}
