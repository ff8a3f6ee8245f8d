// Stand-in for the Umeng common SDK's debug log helper, not the real thing.
package com.umeng.commonsdk.debug;

public class UMLogUtils {

    // Returns the url unchanged.
    public static String makeUrl(String url) {
        return url;
    }
}
