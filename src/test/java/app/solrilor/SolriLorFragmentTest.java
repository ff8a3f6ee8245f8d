/*
 * Drives the battery-saving screen in advanced mode through Robolectric against three fake
 * packages, one of them flagged as a system app. start() launches the activity and waits for the
 * list, which is filled off the main thread. Each test then clicks rows, dialogs and buttons, or
 * replays touch events. The helpers share the activity and controller fields that start() sets, so
 * start() or complete() must run before any other helper. The dialog flow is driven by feeding
 * RESULT_OK back for each activity the screen starts for a result, in the order the screen starts
 * them.
 */
package app.solrilor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SolriLorFragmentTest {
    private Context ctx;
    /**
     * Same preference file the screen reads and writes, so tests can seed add_advanced_time and
     * then check what completion stores.
     */
    private SharedPreferences prefs;
    private BatteryActivity activity;
    private ActivityController<BatteryActivity> controller;

    /**
     * Two normal apps and one system app; the tests expect only the two non-system ones to be
     * listed, which is where the count of 2 comes from.
     */
    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        prefs = ctx.getSharedPreferences("battery_pref", 0);
        install("com.a", "Alpha", 0);
        install("com.b", "Beta", 0);
        install("com.sys", "System", ApplicationInfo.FLAG_SYSTEM);
    }

    /**
     * Builds a minimal PackageInfo; the label goes into nonLocalizedLabel so the row can show it
     * without any string resource.
     */
    private void install(String pkg, String label, int flags) {
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = pkg;
        p.applicationInfo.nonLocalizedLabel = label;
        p.applicationInfo.flags = flags;
        shadowOf(ctx.getPackageManager()).installPackage(p);
    }

    /**
     * Text appearing in extended_time marks that the background refresh has posted its result, so
     * no row is read before the list exists.
     */
    private void start() throws Exception {
        controller = Robolectric.buildActivity(BatteryActivity.class,
                new Intent(ctx, BatteryActivity.class).putExtra(BatteryActivity.EXTRA_ADVANCED, true)).setup().visible();
        activity = controller.get();
        await(() -> !text(R.id.extended_time).isEmpty());
    }

    // RefreshTask lists the apps on its own thread, then posts to the main looper.
    private void await(BooleanSupplier done) throws Exception {
        // Polls for up to 200 rounds of 10 ms, about two seconds, idling the main looper each
        // round so the posted result can run; on timeout it returns quietly and the next assertion
        // fails instead.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Drops every non-digit, so "Extend + 7 min" gives 7; text with no digits at all throws
     * NumberFormatException.
     */
    private int minutes() {
        return Integer.parseInt(text(R.id.extended_time).replaceAll("\\D", ""));
    }

    /**
     * Uses the RecyclerView's child index, so only rows already laid out can be reached; index 0
     * is Alpha and 1 is Beta.
     */
    private View row(int i) {
        return ((RecyclerView) activity.findViewById(R.id.background_app)).getChildAt(i);
    }

    private void tick(int i) {
        row(i).findViewById(R.id.app_check).performClick();
    }

    /**
     * Idling after the click lets dismissal and posted work finish before isShowing is checked;
     * the dialog is returned so calls can chain.
     */
    private Dialog click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    /**
     * Consumes one recorded start-for-result each call and gives null once none are left.
     */
    private IntentForResult next() {
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private void receive(IntentForResult r) {
        shadowOf(activity).receiveResult(r.intent, Activity.RESULT_OK, null);
    }

    /**
     * Opens the first dialog, presses enable_now, which starts accessibility settings, returns
     * from it, and hands back the dialog that shows next.
     */
    private Dialog openNotEnabled() {
        activity.findViewById(R.id.extended_time).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.enable_now);
        receive(next());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Second enable_now starts the app details screens; returning from the first of them is what
     * these tests expect to finish the flow.
     */
    private void complete() throws Exception {
        start();
        click(openNotEnabled(), R.id.enable_now);
        receive(next());
    }

    @Test
    public void resumeListsStoppableAppsWithCountAndTime() throws Exception {
        start();
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.background_app)).getAdapter().getItemCount());
        assertEquals("Alpha", ((TextView) row(0).findViewById(R.id.app_label)).getText().toString());
        assertEquals("Beta", ((TextView) row(1).findViewById(R.id.app_label)).getText().toString());
        assertNotNull(((ImageView) row(0).findViewById(R.id.app_icon)).getDrawable());
        // Rows start ticked, and both ticked apps together give the 15 minutes checked below.
        assertTrue(ticked(1));
        assertEquals("2 apps can be stopped", text(R.id.tv_bottom));
        assertEquals(15, minutes());
    }

    @Test
    public void noAppsShowNormalTitleAndZeroAndDragLeavesHeader() throws Exception {
        // With both normal apps removed, only the system app is left, and it is never listed, so
        // the count and time are 0.
        shadowOf(ctx.getPackageManager()).deletePackage("com.a");
        shadowOf(ctx.getPackageManager()).deletePackage("com.b");
        start();
        assertEquals(ctx.getString(R.string.battery_alert_normal), text(R.id.tv_top_titile));
        assertEquals("0 apps can be stopped", text(R.id.tv_bottom));
        assertEquals(0, minutes());
        // Dragging the empty list up by 100 px leaves the header at WRAP_CONTENT, meaning no drag
        // size was applied.
        touch(MotionEvent.ACTION_DOWN, 300);
        touch(MotionEvent.ACTION_MOVE, 200);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, activity.findViewById(R.id.iv_top_pc).getLayoutParams().height);
    }

    @Test
    public void tickingRowsChangesTimeByAppMinutes() throws Exception {
        start();
        // Unticking Alpha leaves 7 minutes, so Alpha adds 8 of the 15; re-ticking restores 15, and
        // unticking both gives 0.
        tick(0);
        assertEquals("Extend + 7 min", text(R.id.extended_time));
        tick(0);
        assertEquals(15, minutes());
        tick(0);
        tick(1);
        assertEquals(0, minutes());
    }

    private boolean ticked(int i) {
        return ((CheckBox) row(i).findViewById(R.id.app_check)).isChecked();
    }

    @Test
    public void returnFromAnotherScreenTicksEveryAppWithFullTime() throws Exception {
        start();
        tick(0);
        assertFalse(ticked(0));
        // A full pause/stop/restart/resume cycle reloads the list with every app ticked; the
        // reload is asynchronous, hence the wait on row 0.
        controller.pause().stop().restart().resume();
        await(() -> ticked(0));
        assertTrue(ticked(1));
        assertEquals(15, minutes());
    }

    @Test
    public void enableNowOpensAccessibilityThenDetailsOfTickedApps() throws Exception {
        start();
        activity.findViewById(R.id.extended_time).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
        // enable_now dismisses the bottom sheet and starts accessibility settings for a result.
        assertFalse(click(dialog, R.id.enable_now).isShowing());
        IntentForResult settings = next();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, settings.intent.getAction());
        receive(settings);
        Dialog notEnabled = ShadowDialog.getLatestDialog();
        assertTrue(notEnabled.isShowing());
        assertFalse(click(notEnabled, R.id.enable_now).isShowing());
        IntentForResult details = next();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.intent.getAction());
        // one Intent object serves the loop and Robolectric keeps it, so both records show the last app
        assertEquals("package:com.b", details.intent.getDataString());
        // One details launch per ticked app, so exactly two are recorded and a third read gives
        // null.
        assertNotNull(next());
        assertNull(next());
    }

    @Test
    public void nothingTickedToastsAndOpensNothing() throws Exception {
        start();
        // With both rows unticked, enable_now in the second dialog shows the choose_non toast and
        // starts nothing.
        tick(0);
        tick(1);
        click(openNotEnabled(), R.id.enable_now);
        assertEquals(ctx.getString(R.string.choose_non), ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void cancelClosesEachDialog() throws Exception {
        start();
        activity.findViewById(R.id.extended_time).performClick();
        assertFalse(click(ShadowDialog.getLatestDialog(), R.id.cancel).isShowing());
        assertFalse(click(openNotEnabled(), R.id.cancel).isShowing());
        assertNull(next());
    }

    @Test
    public void firstDetailsResultCompletesAndAddsTime() throws Exception {
        // Seeded with 30; completion adds the 15 displayed minutes to make 45 and writes an
        // advanced_time stamp, and a second details result changes neither, so the time is added
        // only once.
        prefs.edit().putInt("add_advanced_time", 30).commit();
        complete();
        assertEquals(View.GONE, activity.findViewById(R.id.advanced_content).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.complete).getVisibility());
        assertEquals(45, prefs.getInt("add_advanced_time", 0));
        String stamp = prefs.getString("advanced_time", null);
        assertNotNull(stamp);
        receive(next());
        assertEquals(45, prefs.getInt("add_advanced_time", 0));
        assertEquals(stamp, prefs.getString("advanced_time", null));
    }

    @Test
    public void completionIconFadesInThenCircleAnimates() throws Exception {
        complete();
        View icon = activity.findViewById(R.id.complete_icon);
        View circle = activity.findViewById(R.id.circle);
        // Icon and circle start fully transparent and reach alpha 1 after one idle of the main
        // looper.
        assertEquals(0, icon.getAlpha(), 0);
        assertEquals(0, circle.getAlpha(), 0);
        ShadowLooper.idleMainLooper();
        assertEquals(1, icon.getAlpha(), 0);
        assertEquals(1, circle.getAlpha(), 0);
        SolriLorFragment fragment = (SolriLorFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Exactly one further queued task must run a single refresh, so refreshCount reads 1.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(1, fragment.refreshCount);
    }

    @Test
    public void backHomeLeavesScreen() throws Exception {
        complete();
        activity.findViewById(R.id.back_home).performClick();
        // back_home finishes the activity.
        assertTrue(activity.isFinishing());
    }

    /**
     * Touches land at x = 100 on the list; the looper then advances 200 ms so animations and
     * posted layout changes settle before any check.
     */
    private void touch(int action, float y) {
        long t = SystemClock.uptimeMillis();
        activity.findViewById(R.id.background_app).dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100, y, 0));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    /**
     * Header icon stays square; its top margin and the title text size scale with it from the full
     * values of 96, 24 and 20.
     */
    private void assertHeader(int size, int padding, float textSize) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) activity.findViewById(R.id.iv_top_pc).getLayoutParams();
        assertEquals(size, lp.height);
        assertEquals(size, lp.width);
        assertEquals(padding, lp.topMargin);
        assertEquals(textSize, ((TextView) activity.findViewById(R.id.tv_top_titile)).getTextSize(), 0.01);
    }

    @Test
    public void draggingListShrinksAndGrowsHeader() throws Exception {
        start();
        touch(MotionEvent.ACTION_DOWN, 300);
        touch(MotionEvent.ACTION_MOVE, 250);
        // Dragging up 50 px from 300 to 250 shrinks the header from 96 to 46; the margin is 24 ×
        // 46 / 96 = 11.5, stored as 11.
        assertHeader(46, 11, 20 * 46 / 96f);
        touch(MotionEvent.ACTION_UP, 250);
        // Releasing at 46 collapses the header fully to 0.
        assertHeader(0, 0, 0);
        touch(MotionEvent.ACTION_DOWN, 300);
        touch(MotionEvent.ACTION_MOVE, 340);
        touch(MotionEvent.ACTION_MOVE, 360);
        // Pulling down 60 px from the collapsed state grows it 0 → 60, with margin 24 × 60 / 96 =
        // 15.
        assertHeader(60, 15, 20 * 60 / 96f);
        touch(MotionEvent.ACTION_UP, 360);
        // Releasing at 60 restores the full 96, 24 and 20.
        assertHeader(96, 24, 20);
    }

    @Test
    public void pullingDownAtStartLeavesFullHeader() throws Exception {
        start();
        touch(MotionEvent.ACTION_DOWN, 300);
        touch(MotionEvent.ACTION_MOVE, 320);
        touch(MotionEvent.ACTION_MOVE, 340);
        // Pulling down while already full changes nothing; the header keeps WRAP_CONTENT until
        // release writes explicit full values.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, activity.findViewById(R.id.iv_top_pc).getLayoutParams().height);
        touch(MotionEvent.ACTION_UP, 340);
        assertHeader(96, 24, 20);
    }
}
