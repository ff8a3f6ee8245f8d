/*
 * Tells whether this app currently holds notification listener access by reading the secure
 * setting directly.
 */
package com.model.s.launcher.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public class SystemUIUtils {
    // The setting lists the granted listeners as "package/class" names joined by ':'.
    public static boolean isNotificationListenerServiceEnabled(Context context) {
        String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (!TextUtils.isEmpty(listeners)) {
            for (String name : listeners.split(":")) {
                // Matching the package name plus a slash avoids accepting another package whose
                // name merely begins with this one's.
                if (name.startsWith(context.getPackageName() + "/")) {
                    return true;
                }
            }
        }
        return false;
    }
}
