package util;

import android.content.Context;
import android.widget.Toast;

/**
 * Builds a short-duration toast without showing it, so the caller must still call show.
 */
public final class ToastHelper {

    public static Toast makeText(Context context, String text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }
}
