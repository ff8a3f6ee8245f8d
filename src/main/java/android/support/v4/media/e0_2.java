/*
 * Forwards single platform calls: it fetches the built-in wallpaper at a given size, seeks a
 * remote media controller, adds a transition-end listener, and checks a codec feature.
 */
package android.support.v4.media;

import android.app.WallpaperManager;
import android.graphics.drawable.Drawable;
import android.media.MediaCodecInfo;
import android.media.RemoteController;
import android.transition.Transition;

import androidx.core.transition.TransitionKt$doOnEnd$$inlined$addListener$default$1;

public final class e0_2 {
    public static Drawable g(WallpaperManager manager, int outWidth, int outHeight) {
        // With scaleToFit false, the image is centred at 0.5, 0.5 in both axes.
        return manager.getBuiltInDrawable(outWidth, outHeight, false, 0.5f, 0.5f);
    }

    public static void l(RemoteController remoteCtlr, long posMillis) {
        // posMillis is the target playback position in milliseconds.
        remoteCtlr.seekTo(posMillis);
    }

    public static void n(Transition transition, TransitionKt$doOnEnd$$inlined$addListener$default$1 listener) {
        transition.addListener(listener);
    }

    public static boolean q(MediaCodecInfo.CodecCapabilities capabilities) {
        // Returns true only when the codec reports the "adaptive-playback" feature.
        return capabilities.isFeatureSupported("adaptive-playback");
    }
}
