// Stand-in for the Taboola Android SDK's logger (com.taboola.android.utils.e), not the real thing.
package com.taboola.android.utils;

import android.util.Log;

public class e {

    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void b(String tag, String message) {
        Log.e(tag, message);
    }

    public static void c(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
