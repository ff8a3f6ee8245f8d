/*
 * Static helpers for platform checks. Two flags record the running SDK level, and
 * isDefaultLauncher asks the package manager which activity answers the home intent.
 */
package com.model.s.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

public final class Utilities {
    /**
     * Evaluated once when the class loads, which is enough because the SDK level cannot change
     * while the process runs.
     */
    public static final boolean ATLEAST_JB_MR2 = Build.VERSION.SDK_INT >= 18;
    public static final boolean ATLEAST_OREO = Build.VERSION.SDK_INT >= 26;

    // With no default home chosen, the system resolves HOME to its chooser, not to this app.
    public static boolean isDefaultLauncher(Context context) {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = context.getPackageManager().resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY);
        // A null resolve result counts as not being the default launcher.
        return info != null && context.getPackageName().equals(info.activityInfo.packageName);
    }
}
