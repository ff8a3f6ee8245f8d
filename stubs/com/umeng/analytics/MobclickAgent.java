// Stand-in for the Umeng analytics SDK (com.umeng.analytics), not the real thing.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static String lastEvent;
    public static int eventCount;

    /**
     * Only counts and logs the event, whereas Umeng's agent reports it for analytics.
     */
    public static void onEvent(Context context, String eventId) {
        lastEvent = eventId;
        eventCount++;
        Log.d("MobclickAgent", "onEvent " + eventId);
    }

    public static void onKillProcess(Context context) {
        Log.d("MobclickAgent", "onKillProcess");
    }
}
