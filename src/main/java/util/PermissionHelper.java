/*
 * Checks for write-settings access before the app changes system settings, and opens this app's
 * grant screen when that access is missing.
 */
package util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public final class PermissionHelper {

    /**
     * True while the app may not write system settings; the user is then sent to grant it.
     */
    public static boolean checkPermission(Activity activity) {
        // Before API 23 the permission is granted at install, so the check is skipped and false is
        // returned.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(activity)) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:" + activity.getPackageName())));
            return true;
        }
        return false;
    }
}
