// Stand-in for an ironSource SDK holder class, not the real thing.
package com.ironsource.sdk.c;

import android.content.Context;

public class a_2 {
    public final c controller;
    public final Context context;

    public a_2(c controller, Context context) {
        this.controller = controller;
        this.context = context;
    }
}
