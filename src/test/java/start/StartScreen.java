/*
 * Builds the launch intent, drives the activity to a visible state, lets queued main-thread work
 * run, lays out its window at a fixed size, then prints the title and walks the view tree through
 * print.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: opens the activity named by -Dscreen as Android starts it (MAIN intent;
 * -Dextra names a boolean extra set to true) under Robolectric, and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {

    @Test
    public void start() throws Exception {
        // A missing screen property or a class that is not an Activity throws here and fails the
        // run.
        Class<? extends Activity> screen = Class.forName(System.getProperty("screen")).asSubclass(Activity.class);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (System.getProperty("extra") != null) {
            intent.putExtra(System.getProperty("extra"), true);
        }
        Activity activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
        Thread.sleep(500); // lets work the screen starts on its own threads report back
        // Runs tasks posted to the main looper, including any posted during the sleep, so their
        // changes to the views show in the printed texts.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // Measuring before layout gives every view its size at a fixed 1080 by 2400 pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2400);
        System.out.println("== " + activity.getTitle());
        print(root);
    }

    /**
     * Prints in depth-first tree order; a view that is not VISIBLE is skipped along with all its
     * children, so texts inside a hidden container never print.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
