// Stand-in for the ironSource mediation SDK's IronLog, not the real thing.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public enum IronLog {
    INTERNAL;

    public void verbose(String message) {
        Log.v("IronLog", name() + " " + message);
    }
}
