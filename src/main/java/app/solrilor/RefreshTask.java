/*
 * Gathers installed apps and per-app minutes into new collections, then puts them into
 * SolriLorFragment's fields together and sends message 1 to its updateHandler, which runs after
 * all four fields are set. Both maps are keyed by list index, so they line up with positions in
 * apps.
 */
package app.solrilor;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.battery.model.AppEntry;
import app.battery.model.BatteryPrefs;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the installed apps that can be stopped (not system apps, not this app), all checked, and
 * shares the full extension time (stored battery_lifetime, 15 when missing) out among them; the
 * fragment's totalTime becomes that full time, since every app is checked again.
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
        // Stored as a long and cast to int.
        int fullTime = (int) BatteryPrefs.getLongPref(fragment.activity, "battery_lifetime", 15L);
        HashMap checked = new HashMap();
        HashMap times = new HashMap();
        // With no apps the loop never runs, so nothing is divided by zero; with fewer minutes than
        // apps the tail gets 0, e.g. 2 over 5 gives 1, 1, 0, 0, 0.
        for (int i = 0; i < apps.size(); i++) {
            checked.put(i, true);
            // The minutes add up to the full time: 15 over 4 apps gives 4, 4, 4, 3.
            times.put(i, fullTime / apps.size() + (i < fullTime % apps.size() ? 1 : 0));
        }
        fragment.apps = apps;
        fragment.checkedMap = checked;
        fragment.timeByAppMap = times;
        fragment.totalTime = fullTime;
        fragment.updateHandler.sendEmptyMessage(1);
    }
}
