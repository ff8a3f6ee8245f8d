/*
 * Offers a static helper that starts this activity from any given Context with an explicit intent.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ABCPrimeFeaturesPrefActivity extends Activity {
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ABCPrimeFeaturesPrefActivity.class));
    }
}
