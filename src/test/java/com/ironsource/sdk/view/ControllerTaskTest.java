/*
 * Checks that running the d$1 task against an owner, a controller, an activity and the key
 * "banner" leaves an a_2 holder in the owner's map b under that key, holding the same controller
 * instance and the application context rather than the activity itself.
 */
package com.ironsource.sdk.view;

import static org.junit.Assert.*;

import android.app.Activity;

import com.ironsource.sdk.c.a_2;
import com.ironsource.sdk.c.c;
import com.ironsource.sdk.c.d;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ControllerTaskTest {

    @Test
    public void runPutsHolderUnderKey() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        d owner = new d();
        c controller = new c();
        new d$1(owner, controller, activity, "banner").run();
        a_2 holder = owner.b.get("banner");
        assertSame(controller, holder.controller);
        assertSame(activity.getApplicationContext(), holder.context);
    }
}
