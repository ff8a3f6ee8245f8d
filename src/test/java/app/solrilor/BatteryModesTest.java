/*
 * Drives the battery mode list screen end to end under Robolectric. System settings, ringer,
 * Wi-Fi, Bluetooth and sync are preset through the shadows, BatteryActivity is started, and
 * assertions read back both the four list rows and the battery_pref preferences the screen writes.
 * The helpers must run in order: system() before start(), and row() or tap() only after start()
 * has idled the main looper. The first row is stored as mode id -1001 and the custom last row as
 * -1004, and only the custom row is editable.
 */
package app.solrilor;

import static android.provider.Settings.System.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Process;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.battery.activities.ModeEditActivity;
import com.model.s10.launcher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.battery.model.ModeInfo;

@RunWith(RobolectricTestRunner.class)
public class BatteryModesTest {
    private Application app;
    private ContentResolver cr;
    private SharedPreferences prefs;
    private AudioManager audio;
    private WifiManager wifi;
    /**
     * Controller for the list activity, kept so that tests can pause, stop and restart it around
     * the editor.
     */
    private ActivityController<BatteryActivity> list;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        cr = app.getContentResolver();
        // Uses the same file name and mode 0, which is MODE_PRIVATE, as BatteryPrefs, so the test
        // sees the screen's writes.
        prefs = app.getSharedPreferences("battery_pref", 0);
        audio = app.getSystemService(AudioManager.class);
        wifi = app.getSystemService(WifiManager.class);
    }

    /**
     * Puts the device into one consistent state. When on is true, the vibrate ringer, Wi-Fi,
     * Bluetooth, master sync and haptic feedback are all turned on together, and when false all
     * are off. Brightness mode, brightness level and timeout are given directly.
     */
    private void system(int brightnessMode, int brightness, int timeout, boolean on) {
        putInt(cr, SCREEN_BRIGHTNESS_MODE, brightnessMode);
        putInt(cr, SCREEN_BRIGHTNESS, brightness);
        putInt(cr, SCREEN_OFF_TIMEOUT, timeout);
        putInt(cr, HAPTIC_FEEDBACK_ENABLED, on ? 1 : 0);
        audio.setRingerMode(on ? AudioManager.RINGER_MODE_VIBRATE : AudioManager.RINGER_MODE_NORMAL);
        wifi.setWifiEnabled(on);
        if (on) bluetooth().enable(); else bluetooth().disable();
        ContentResolver.setMasterSyncAutomatically(on);
    }

    private android.bluetooth.BluetoothAdapter bluetooth() {
        return app.getSystemService(BluetoothManager.class).getAdapter();
    }

    /**
     * setup runs create, start and resume, and idling the main looper then runs anything the
     * activity posted, so rows are bound before they are read.
     */
    private void start() {
        list = Robolectric.buildActivity(BatteryActivity.class).setup();
        ShadowLooper.idleMainLooper();
    }

    private View row(int i) {
        RecyclerView rows = list.get().findViewById(R.id.recycler_view);
        // Every row lookup also asserts that the list still holds exactly four modes.
        assertEquals(4, rows.getAdapter().getItemCount());
        // The view holder lookup gives null for an unbound row, so start() must have idled first.
        return rows.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static boolean checked(View view, int id) {
        return ((CompoundButton) view.findViewById(id)).isChecked();
    }

    /**
     * Clicks a row and advances the looper one second so that any delayed dialog shows. It returns
     * the latest dialog, or null when none opened, which the permission test relies on.
     */
    private AlertDialog tap(int i) {
        row(i).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Returns the dialog's decor view, where its custom content views are searched by id.
     */
    private View shown(int i) {
        return tap(i).getWindow().getDecorView();
    }

    @Test
    public void firstEntryListsFourModesAndSeedsCustomModeFromSystem() {
        // Manual brightness 178, a 60 s timeout and every toggle on form the state that the first
        // visit copies into the custom mode.
        system(SCREEN_BRIGHTNESS_MODE_MANUAL, 178, 60000, true);
        start();
        int[] icons = {R.drawable.icon_prolong, R.drawable.icon_charging, R.drawable.icon_sleepmode, R.drawable.icon_my_mode};
        int[] names = {R.string.mode_prolong, R.string.mode_general, R.string.mode_sleep, R.string.mode_mymode};
        int[] descriptions = {R.string.mode_prolong_description, R.string.mode_general_description,
                R.string.mode_sleep_description, R.string.mode_custom_description};
        for (int i = 0; i < 4; i++) {
            View row = row(i);
            // Compares the resource the row's icon was created from, not its pixels.
            assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.mode_img)).getDrawable()).getCreatedFromResId());
            assertEquals(app.getString(names[i]), text(row, R.id.mode_name));
            assertEquals(app.getString(descriptions[i]), text(row, R.id.mode_description));
            // Only the custom row starts checked and shows its edit icon, because the seeded
            // custom mode is the selected one.
            assertEquals(i == 3, checked(row, R.id.mode_checkbox));
            assertEquals(i == 3, row.findViewById(R.id.iv_edit_mode).getVisibility() == View.VISIBLE);
        }
        // Raw brightness 178 is stored as level 50, consistent with the seeding table in the next
        // test.
        assertEquals(50, prefs.getInt("screen_brightness", 0));
        assertEquals(60000, prefs.getLong("screen_timeout", 0));
        for (String key : new String[] {"is_vibrate", "is_wifi_on", "is_bluetooth_on", "is_sync_on", "is_haptic_feedback_on"}) {
            assertTrue(key, prefs.getBoolean(key, false));
        }
        // After seeding, the first-entry flag reads false and the custom row's id -1004 is the
        // selected mode.
        assertFalse(prefs.getBoolean("is_first_enter_mode", true));
        assertEquals(-1004, prefs.getInt("selected_mode_id", 0));
    }

    @Test
    public void seedingMapsBrightnessAndTimeoutToLevels() {
        // Each case is {brightness mode, raw brightness, timeout ms, expected level, expected
        // timeout}. Automatic mode gives -1 whatever the raw value. Raw 255 gives 100, 179 gives
        // 80, 178 gives 50, 26 gives 10 and 25 gives 5, so the cut points fall between those
        // pairs. A 45000 ms timeout is not a listed choice and becomes 30000, while listed
        // timeouts are kept.
        int[][] cases = {{1, 0, 15000, -1, 15000}, {0, 255, 120000, 100, 120000}, {0, 179, 45000, 80, 30000},
                {0, 178, 600000, 50, 600000}, {0, 26, 1800000, 10, 1800000}, {0, 25, 300000, 5, 300000}};
        for (int[] c : cases) {
            // Clearing the file restores the first-entry state, so each start seeds again from the
            // system.
            prefs.edit().clear().commit();
            system(c[0], c[1], c[2], false);
            start();
            assertEquals(c[3], prefs.getInt("screen_brightness", 0));
            assertEquals(c[4], prefs.getLong("screen_timeout", 0));
        }
    }

    @Test
    public void tappingRowOpensDialogWithStoredCustomMode() {
        // A first-entry flag of false stops seeding, so these stored values are what the screen
        // shows: brightness 80 and 600000 ms appear as 80% and 10 minutes.
        prefs.edit().putBoolean("is_first_enter_mode", false).putString("custom_mode_name", "Night")
                .putInt("screen_brightness", 80).putLong("screen_timeout", 600000).putBoolean("is_wifi_on", true).commit();
        start();
        assertEquals("Night", text(row(3), R.id.mode_name));
        View view = shown(3);
        assertEquals("Night", text(view, R.id.alertTitle));
        assertEquals("80%", text(view, R.id.mode_brightness));
        assertEquals("10 minutes", text(view, R.id.mode_timeout));
        assertTrue(checked(view, R.id.mode_wifi));
        // Toggle keys that were never written read as off.
        assertFalse(checked(view, R.id.mode_vibrate));
    }

    @Test
    public void withoutWritePermissionAsksForItAndShowsNoDialog() {
        // MODE_ERRORED for WRITE_SETTINGS makes Settings.System.canWrite return false, so the tap
        // opens the write-settings screen instead of a dialog.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        start();
        // tap returns null because no dialog was ever shown.
        assertNull(tap(0));
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void confirmAppliesModeSelectsItAndReloadsList() throws Exception {
        // Starts from automatic brightness with every toggle on, so each value the first mode sets
        // is a visible change.
        system(SCREEN_BRIGHTNESS_MODE_AUTOMATIC, 200, 60000, true);
        start();
        // Confirming row 0 applies the first mode: manual brightness 12, a 15 s timeout and every
        // toggle off.
        tap(0).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(SCREEN_BRIGHTNESS_MODE_MANUAL, getInt(cr, SCREEN_BRIGHTNESS_MODE));
        assertEquals(12, getInt(cr, SCREEN_BRIGHTNESS));
        assertEquals(15000, getInt(cr, SCREEN_OFF_TIMEOUT));
        assertEquals(0, getInt(cr, HAPTIC_FEEDBACK_ENABLED));
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        // A single assertFalse over an or, which fails if any of Wi-Fi, Bluetooth or sync stayed
        // on.
        assertFalse(wifi.isWifiEnabled() || bluetooth().isEnabled() || ContentResolver.getMasterSyncAutomatically());
        // The selection moves from the seeded -1004 to -1001, and the checkmarks follow once the
        // list reloads.
        assertEquals(-1001, prefs.getInt("selected_mode_id", 0));
        assertTrue(checked(row(0), R.id.mode_checkbox));
        assertFalse(checked(row(3), R.id.mode_checkbox));
        assertEquals("Extended mode applied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmingAutoModeTurnsEverythingOn() throws Exception {
        system(SCREEN_BRIGHTNESS_MODE_MANUAL, 100, 15000, false);
        // The custom mode is stored with brightness -1 and every toggle on, while the system is
        // manual and off and row 0 is selected.
        prefs.edit().putBoolean("is_first_enter_mode", false).putInt("screen_brightness", -1).putBoolean("is_vibrate", true)
                .putBoolean("is_wifi_on", true).putBoolean("is_bluetooth_on", true).putBoolean("is_sync_on", true)
                .putBoolean("is_haptic_feedback_on", true).putInt("selected_mode_id", -1001).commit();
        start();
        tap(3).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Brightness -1 is applied as automatic mode rather than as a level.
        assertEquals(SCREEN_BRIGHTNESS_MODE_AUTOMATIC, getInt(cr, SCREEN_BRIGHTNESS_MODE));
        // No timeout key was stored, and the system held 15000, yet 30000 is applied, so an absent
        // timeout falls back to 30 s.
        assertEquals(30000, getInt(cr, SCREEN_OFF_TIMEOUT));
        assertEquals(1, getInt(cr, HAPTIC_FEEDBACK_ENABLED));
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        assertTrue(wifi.isWifiEnabled() && bluetooth().isEnabled() && ContentResolver.getMasterSyncAutomatically());
        assertTrue(checked(row(3), R.id.mode_checkbox));
    }

    @Test
    public void editIconOpensEditorWhoseSavedValuesShowOnReturn() {
        // Automatic brightness and a 30 s timeout seed the custom mode that the editor then
        // changes.
        system(SCREEN_BRIGHTNESS_MODE_AUTOMATIC, 0, 30000, false);
        start();
        View row = row(3), icon = row.findViewById(R.id.iv_edit_mode);
        // The centre of the edit icon, taken from its layout position, is used as the touch point.
        float x = icon.getLeft() + icon.getWidth() / 2f, y = icon.getTop() + icon.getHeight() / 2f;
        // A real down and up pair, rather than performClick on the icon, checks that touching the
        // icon reaches the editor and not the row's dialog.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The absence of a dialog shows that the row's own click did not fire as well.
        assertNull(ShadowDialog.getLatestDialog());
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The editor receives the custom ModeInfo, id -1004, as a serializable extra.
        assertEquals(-1004, ((ModeInfo) intent.getSerializableExtra("com.battery.battery.extra_edit_mode")).getId());
        // Pausing and stopping the list mirrors it going behind the editor, so the later restart
        // runs the lifecycle callbacks again.
        list.pause().stop();
        ModeEditActivity edit = Robolectric.buildActivity(ModeEditActivity.class, intent).setup().get();
        EditText name = edit.findViewById(R.id.edit_mode_name);
        // The default custom mode name is My mode.
        assertEquals("My mode", name.getText().toString());
        name.setText("Trip");
        ((Spinner) edit.findViewById(R.id.edit_brightness)).setSelection(5);
        ((Spinner) edit.findViewById(R.id.edit_timeout)).setSelection(4);
        // Clicking Wi-Fi flips it from the seeded off to on.
        edit.findViewById(R.id.mode_wifi).performClick();
        // Saving finishes the editor and writes straight to battery_pref.
        edit.findViewById(R.id.edit_save).performClick();
        assertTrue(edit.isFinishing());
        assertEquals("Trip", prefs.getString("custom_mode_name", null));
        assertTrue(prefs.getBoolean("is_wifi_on", false));
        // Restarting and resuming the same activity instance must show the edited name and values
        // without recreating the activity.
        list.restart().start().resume();
        ShadowLooper.idleMainLooper();
        assertEquals("Trip", text(row(3), R.id.mode_name));
        View dialog = shown(3);
        // Spinner positions 5 and 4 are expected to show as 100% and 5 minutes.
        assertEquals("100%", text(dialog, R.id.mode_brightness));
        assertEquals("5 minutes", text(dialog, R.id.mode_timeout));
    }

    @Test
    public void nonBooleanFirstEntryFlagIsRemovedAndListStillLoads() {
        // A string stored under the boolean key makes getBoolean throw ClassCastException, so the
        // screen must cope with it.
        prefs.edit().putString("is_first_enter_mode", "yes").commit();
        start();
        assertEquals("My mode", text(row(3), R.id.mode_name));
        // The first start removes the bad value rather than rewriting it.
        assertFalse(prefs.contains("is_first_enter_mode"));
        list.pause().resume();
        // After a later pause and resume, the flag is stored as false, since the default of true
        // is not returned.
        assertFalse(prefs.getBoolean("is_first_enter_mode", true));
    }
}
