/*
 * Singleton that scans installed packages for bundled font files on a background thread and
 * reports the results through ScanCallback on the main looper. Each ScanAvailablePkg call stores a
 * fresh token in mScan. The worker and every posted callback compare against that token, so
 * starting a new scan or calling stopScan silences all earlier work. countFonts opens each
 * package's APK as a zip archive and counts the entries ending in .ttf or .otf, ignoring case.
 */
package com.model.s.launcher.data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class UserFonts {
    public interface ScanCallback {
        void onScan(String packageName, int fontCount);

        void onFinish();
    }

    private static UserFonts sInstance;
    // The running scan; a stopped or replaced scan reports nothing more.
    private volatile Object mScan;

    /**
     * Lazily creates one shared instance, and synchronized so that concurrent first calls get the
     * same object.
     */
    public static synchronized UserFonts GetInstance() {
        if (sInstance == null) {
            sInstance = new UserFonts();
        }
        return sInstance;
    }

    // Counts the font files in each installed package off the main thread, and reports each package with the
    // running count, then the end, on the main thread.
    public void ScanAvailablePkg(Context context, ScanCallback callback) {
        // This is a volatile write, so the worker of an older scan sees the change at its next
        // loop check.
        Object scan = mScan = new Object();
        PackageManager pm = context.getPackageManager();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            int count = 0;
            for (ApplicationInfo info : pm.getInstalledApplications(0)) {
                // Checked before each package, so a stopped scan ends early instead of opening
                // more archives.
                if (mScan != scan) {
                    return;
                }
                // The count is cumulative: with packages holding 2, 0 and 3 fonts, the callbacks
                // receive 2, 2 and 5.
                count += countFonts(info.sourceDir);
                String pkg = info.packageName;
                // Copied into an effectively final local so that the posted lambda captures this
                // package's running total.
                int found = count;
                main.post(() -> {
                    // Checked again on the main thread, because stopScan or a new scan may have
                    // run after this was posted.
                    if (mScan == scan) {
                        callback.onScan(pkg, found);
                    }
                });
            }
            main.post(() -> {
                if (mScan == scan) {
                    callback.onFinish();
                }
            });
        }).start();
    }

    public void stopScan() {
        mScan = null;
    }

    private static int countFonts(String apk) {
        int count = 0;
        try (ZipFile zip = new ZipFile(apk)) {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                String name = e.nextElement().getName().toLowerCase(Locale.ROOT);
                if (name.endsWith(".ttf") || name.endsWith(".otf")) {
                    count++;
                }
            }
        } catch (IOException e) {
            // not a readable archive: no fonts
        }
        return count;
    }
}
