package app.solrilor;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.battery.model.AppEntry;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the installed apps that can be stopped (not system apps, not this app), all checked, and
 * shares the fragment's current extension time out among them.
 */
final class RefreshTask implements Runnable {

    private final SolriLorFragment fragment;

    RefreshTask(SolriLorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        PackageManager pm = fragment.activity.getPackageManager();
        ArrayList apps = new ArrayList();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || info.packageName.equals(fragment.activity.getPackageName())) {
                continue;
            }
            AppEntry entry = new AppEntry();
            entry.label = info.loadLabel(pm).toString();
            entry.icon = info.loadIcon(pm);
            entry.packageName = info.packageName;
            apps.add(entry);
        }
        HashMap checked = new HashMap();
        HashMap times = new HashMap();
        for (int i = 0; i < apps.size(); i++) {
            checked.put(i, true);
            // The minutes add up to totalTime: 15 over 4 apps gives 4, 4, 4, 3.
            times.put(i, fragment.totalTime / apps.size() + (i < fragment.totalTime % apps.size() ? 1 : 0));
        }
        fragment.apps = apps;
        fragment.checkedMap = checked;
        fragment.timeByAppMap = times;
        fragment.updateHandler.sendEmptyMessage(1);
    }
}
