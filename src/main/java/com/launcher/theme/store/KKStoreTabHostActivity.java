/*
 * Offers launch(), which starts this activity with a tab string, a tab index and a flag under
 * three public extra keys that the activity can read back from its intent.
 */
package com.launcher.theme.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class KKStoreTabHostActivity extends Activity {
    public static final String EXTRA_TAB_STRING = "EXTRA_TAB_STRING";
    public static final String EXTRA_TAB_INT = "EXTRA_TAB_INT";
    public static final String EXTRA_TAB_BOOLEAN = "EXTRA_TAB_BOOLEAN";

    public static void launch(Context context, String tab, int tabIndex, boolean flag) {
        context.startActivity(new Intent(context, KKStoreTabHostActivity.class).putExtra(EXTRA_TAB_STRING, tab)
                .putExtra(EXTRA_TAB_INT, tabIndex).putExtra(EXTRA_TAB_BOOLEAN, flag));
    }
}
