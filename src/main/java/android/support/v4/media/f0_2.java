/*
 * Forwards single platform calls to format a motion action, fill a cursor row, clear a metadata
 * listener, and add a transition target.
 */
package android.support.v4.media;

import android.database.MatrixCursor;
import android.media.RemoteControlClient;
import android.transition.Transition;
import android.view.MotionEvent;
import android.view.View;

public final class f0_2 {
    public static void i(int actionMasked) {
        // The string produced is dropped; only the call takes place.
        MotionEvent.actionToString(actionMasked);
    }

    public static void j(MatrixCursor.RowBuilder builder, Integer value) {
        // The Integer is stored under the column named "boolean_value".
        builder.add("boolean_value", value);
    }

    public static void k(RemoteControlClient client) {
        // Passing null clears any metadata update listener that was set.
        client.setMetadataUpdateListener(null);
    }

    public static void m(Transition transition, View target) {
        // Adds the view as a target of this transition.
        transition.addTarget(target);
    }
}
