/*
 * Forwards platform calls: it builds accessibility range info, turns on WebView debugging,
 * combines paths, adds a transition listener, and runs an empty script in a WebView.
 */
package android.support.v4.media;

import android.graphics.Path;
import android.transition.Transition;
import android.view.accessibility.AccessibilityNodeInfo;
import android.webkit.WebView;

import androidx.core.transition.TransitionKt$doOnStart$$inlined$addListener$default$1;

public final class d0_2 {
    public static AccessibilityNodeInfo.RangeInfo f(float min, float max, float current, int type) {
        // The platform factory takes the type first, while this helper takes it last. The other
        // arguments are passed in the order min, max, current.
        return AccessibilityNodeInfo.RangeInfo.obtain(type, min, max, current);
    }

    public static void j() {
        // The setting is static and applies to every WebView in the process, not to a single
        // instance.
        WebView.setWebContentsDebuggingEnabled(true);
    }

    public static void k(Path path1, Path path2, Path.Op op) {
        // The result is written into path1; path2 is only read.
        path1.op(path2, op);
    }

    public static void m(Transition transition, TransitionKt$doOnStart$$inlined$addListener$default$1 listener) {
        transition.addListener(listener);
    }

    public static void s(WebView webView) {
        // Runs an empty function. With a null callback the script's result is discarded.
        webView.evaluateJavascript("(function(){})()", null);
    }
}
