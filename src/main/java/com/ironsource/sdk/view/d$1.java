/*
 * Runnable that, when run, builds a holder from the captured controller and the activity's
 * application context, then stores it in the owner under the given key.
 */
package com.ironsource.sdk.view;

public final class d$1 implements Runnable {
    private com.ironsource.sdk.c.d owner;
    private com.ironsource.sdk.c.c controller;
    private android.app.Activity activity;
    private String key;

    public d$1(com.ironsource.sdk.c.d owner, com.ironsource.sdk.c.c controller, android.app.Activity activity, String key) {
        this.owner = owner;
        this.controller = controller;
        this.activity = activity;
        this.key = key;
    }

    @Override
    public final void run() {
        // The application context is read only when this runs, not at construction.
        com.ironsource.sdk.c.a_2 holder = new com.ironsource.sdk.c.a_2(this.controller, this.activity.getApplicationContext());
        this.owner.b.put(this.key, holder);
    }
}
