/*
 * A launcher activity whose onCreate creates the shared LauncherAppState; its State enum has the
 * single value NORMAL.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.os.Bundle;

public class Launcher extends Activity {

    public enum State {
        NORMAL
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the app state that a_2.e() reads without creating.
        LauncherAppState.getInstance(this);
    }
}
