/*
 * Tests the launcher's preference activity under Robolectric by clicking preferences by key, then
 * checking stored values, dialogs, started intents and process state. Each test starts from a
 * freshly set up activity and its launcher preference file. Helpers idle the main looper after
 * each click so posted work and dialogs appear before assertions. Some tests rebuild the activity
 * after changing outside state, such as the home component's enabled state or a reset singleton,
 * so that setup reads the new state.
 */
package com.model.s.launcher;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.preference.TwoStatePreference;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.launcher.theme.store.KKStoreTabHostActivity;
import com.model.s.launcher.setting.dock.DockBgSettingActivity;
import com.model.s10.launcher.R;

import config.LauncherPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class LauncherSettingTest {
    private LauncherSetting a;
    private SharedPreferences sp;

    @Before
    public void setUp() {
        a = Robolectric.setupActivity(LauncherSetting.class);
        sp = a.getSharedPreferences(LauncherPrefs.getPrefsName(a), 0);
    }

    @SuppressWarnings("unchecked")
    private <T extends Preference> T click(String key) {
        T p = (T) a.findPreference(key);
        // Clicking with the root screen lets nested PreferenceScreens open as dialogs; idling then
        // runs whatever the click posted.
        p.performClick(a.getPreferenceScreen());
        ShadowLooper.idleMainLooper();
        return p;
    }

    private AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void press(int button) {
        dialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private Intent next() {
        return shadowOf(a).getNextStartedActivity();
    }

    private Intent open(String key) {
        click(key);
        return next();
    }

    /**
     * Enabling or disabling the Launcher component is how these tests control whether the app
     * counts as the default home.
     */
    private void setDefaultHome(boolean on) {
        a.getPackageManager().setComponentEnabledSetting(new ComponentName(a, Launcher.class), on
                ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
    }

    private String message() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Opens the size dialog and sets progress; the returned value is what the bar holds after its
     * listener has snapped or capped it.
     */
    private int seek(String key, int progress) {
        click(key);
        SeekBar bar = dialog().findViewById(R.id.seekbar);
        bar.setProgress(progress);
        return bar.getProgress();
    }

    @Test
    public void systemSettingsEntryOpensSettings() {
        assertEquals(Settings.ACTION_SETTINGS, open("pref_system_settings").getAction());
    }

    @Test
    public void dockBackgroundOpensItsScreen() {
        assertEquals(DockBgSettingActivity.class.getName(), open("pref_dock_background").getComponent().getClassName());
    }

    @Test
    public void primeFeaturesOpensItsScreen() {
        assertEquals(ABCPrimeFeaturesPrefActivity.class.getName(), open("pref_prime_features").getComponent().getClassName());
    }

    @Test
    public void appInfoKeyReadLeavesItsIntentToRun() {
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, open("pref_app_info").getAction());
    }

    @Test
    public void subScreensOpenWithTitledBarAndUpCloses() {
        // Each nested screen opens as a dialog whose action bar title matches the screen title,
        // and the up arrow, found by its "Navigate up" description, closes it.
        for (String key : new String[] {"pref_common", "pref_desktop", "pref_notification_center"}) {
            PreferenceScreen screen = click(key);
            assertEquals(screen.getTitle(), screen.getDialog().getActionBar().getTitle());
            ArrayList<View> up = new ArrayList<>();
            screen.getDialog().getWindow().getDecorView().findViewsWithText(up, "Navigate up", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            up.get(0).performClick();
            assertFalse(screen.getDialog().isShowing());
        }
    }

    @Test
    public void defaultLauncherTickWhenNotDefaultAsksThenFollowsHome() {
        setDefaultHome(false);
        // Rebuilt after disabling the component so the activity starts while not default.
        a = Robolectric.setupActivity(LauncherSetting.class);
        TwoStatePreference box = click("pref_default_launcher");
        assertFalse(box.isChecked());
        // Ticking while not default leaves the box unticked and shows a dialog whose message is
        // these two strings joined.
        assertEquals(a.getString(R.string.pref_add_new_apps_to_desktop_over_o) + a.getString(R.string.pref_set_default_launcher_dialog_on_msg), message());
        // Becoming default before OK is pressed makes the box ticked once home settings have been
        // opened.
        setDefaultHome(true);
        press(BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_HOME_SETTINGS, next().getAction());
        assertTrue(box.isChecked());
    }

    @Test
    public void defaultLauncherRules() {
        // Unticking when already default needs no dialog, and neither does ticking it back.
        TwoStatePreference box = click("pref_default_launcher");
        assertFalse(box.isChecked());
        click("pref_default_launcher");
        assertTrue(box.isChecked());
        assertNull(ShadowDialog.getLatestDialog());
        setDefaultHome(false);
        // Unticking on a device reporting this brand shows no dialog, and ticking again shows a
        // message ending in the brand-specific text.
        ShadowBuild.setBrand("Xiaomi");
        click("pref_default_launcher");
        assertNull(ShadowDialog.getLatestDialog());
        click("pref_default_launcher");
        assertTrue(message().endsWith(a.getString(R.string.pref_set_default_launcher_dialog_on_xiaomi_msg)));
    }

    @Test
    public void desktopIconSizeSnapsAndIsKeptOnOk() {
        // 47 snaps to 50, and only the positive button stores the value.
        assertEquals(50, seek("pref_desktop_icon_size", 47));
        press(BUTTON_POSITIVE);
        assertEquals(50, sp.getInt("pref_desktop_icon_size", 0));
    }

    @Test
    public void desktopIconSizeCappedByGrid() {
        // 4 snaps to 0 and 100 is capped at 80 with the default grid; each stored rows × columns
        // pair below then caps 97 at the paired size.
        assertEquals(0, seek("pref_desktop_icon_size", 4));
        assertEquals(80, seek("pref_desktop_icon_size", 100));
        int[][] grids = {{6, 5, 50}, {6, 6, 40}, {7, 5, 80}};
        for (int[] g : grids) {
            sp.edit().putInt("pref_desktop_grid_row_size", g[0]).putInt("pref_desktop_grid_column_size", g[1]).commit();
            assertEquals(g[2], seek("pref_desktop_icon_size", 97));
        }
        // Cancelling stores nothing, so the default of -1 is read back.
        press(BUTTON_NEGATIVE);
        assertEquals(-1, sp.getInt("pref_desktop_icon_size", -1));
    }

    @Test
    public void otherSizeSeekBarsSnap() {
        // Each bar snaps by its own rule: title size 47 goes to 40, dock icon 47 to 50, folder
        // title 53 to 60 and 91 to 100.
        assertEquals(40, seek("pref_desktop_title_size", 47));
        assertEquals(50, seek("pref_dock_icon_size", 47));
        assertEquals(60, seek("pref_folder_title_size", 53));
        press(BUTTON_POSITIVE);
        assertEquals(60, sp.getInt("pref_folder_title_size", 0));
        assertEquals(100, seek("pref_folder_title_size", 91));
        assertEquals(0, seek("pref_dock_icon_size", 4));
    }

    @Test
    public void dockLabelSwitchStoresFlag() {
        click("pref_dock_show_label");
        assertFalse(sp.getBoolean("pref_dock_show_label", true));
    }

    @Test
    public void folderGridDialogStoresRowsAndColumns() {
        Preference p = click("pref_max_folder_grid_size");
        ListView list = dialog().getListView();
        // The third list item stands for a 5-row by 3-column folder grid; picking it stores both
        // numbers, updates the summary and closes the dialog.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        assertEquals(5, sp.getInt("pref_max_folder_grid_row_size", 0));
        assertEquals(3, sp.getInt("pref_max_folder_grid_column_size", 0));
        assertEquals("5 x 3", p.getSummary());
        assertFalse(dialog().isShowing());
    }

    @Test
    public void folderGridStoredBeforeStartShowsAfterRestart() throws Exception {
        sp.edit().putInt("pref_max_folder_grid_row_size", 5).putInt("pref_max_folder_grid_column_size", 3).commit();
        // Clearing the LauncherAppState singleton by reflection forces the rebuilt activity to
        // read the grid stored in preferences instead of the cached state.
        Field instance = LauncherAppState.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        a = Robolectric.setupActivity(LauncherSetting.class);
        assertEquals("5 x 3", a.findPreference("pref_max_folder_grid_size").getSummary());
    }

    @Test
    public void folderPreviewBackgroundWritesOneThenSix() {
        // The click writes "1" at once, and "6" replaces it only after two seconds of looper time.
        click("pref_key_folder_preview_background");
        assertEquals("1", sp.getString("pref_key_folder_preview_background", null));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("6", sp.getString("pref_key_folder_preview_background", null));
    }

    @Test
    public void notificationBadgesWithoutAccessAsks() {
        // Without notification listener access the box stays unticked, and OK opens listener
        // settings.
        TwoStatePreference box = click("pref_desktop_show_notification");
        assertFalse(box.isChecked());
        press(BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, next().getAction());
    }

    @Test
    public void notificationBadgesWithAccessStayTicked() {
        // Listing a component of this package in the secure setting grants access, so ticking
        // succeeds with no dialog.
        Settings.Secure.putString(a.getContentResolver(), "enabled_notification_listeners", a.getPackageName() + "/.N");
        assertTrue(this.<TwoStatePreference>click("pref_desktop_show_notification").isChecked());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void storesOpenWithTheirTabs() {
        // The personal store opens with tab string, index and flag extras and leaves
        // mHasThemeReset false; the theme store sets it and opens on tab index 0 with no tab
        // string.
        Intent mine = open("pref_mine_store");
        assertFalse(a.mHasThemeReset);
        assertEquals("MINE", mine.getStringExtra(KKStoreTabHostActivity.EXTRA_TAB_STRING));
        assertEquals(1, mine.getIntExtra(KKStoreTabHostActivity.EXTRA_TAB_INT, -1));
        assertTrue(mine.getBooleanExtra(KKStoreTabHostActivity.EXTRA_TAB_BOOLEAN, false));
        Intent store = open("pref_theme_store");
        assertTrue(a.mHasThemeReset);
        assertEquals(KKStoreTabHostActivity.class.getName(), store.getComponent().getClassName());
        assertNull(store.getStringExtra(KKStoreTabHostActivity.EXTRA_TAB_STRING));
        assertEquals(0, store.getIntExtra(KKStoreTabHostActivity.EXTRA_TAB_INT, -1));
    }

    @Test
    public void searchBarAndUserGuideStoreFlags() {
        // Each click flips the stored flag; the user guide entry also finishes the activity.
        click("pref_persistent_search_bar");
        assertTrue(sp.getBoolean("pref_persistent_search_bar", false));
        click("pref_persistent_search_bar");
        assertFalse(sp.getBoolean("pref_persistent_search_bar", true));
        click("pref_user_guide");
        assertTrue(sp.getBoolean("pref_user_guide", false));
        assertTrue(a.isFinishing());
    }

    @Test
    public void restoreConfirmClearsThenKills() {
        sp.edit().putInt("pref_desktop_icon_size", 70).commit();
        click("pref_restore_defaults");
        // Negative keeps the stored icon size and the process alive.
        press(BUTTON_NEGATIVE);
        assertEquals(70, sp.getInt("pref_desktop_icon_size", 0));
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        click("pref_restore_defaults");
        // Positive clears every preference, logs onKillProcess to the analytics tag first, and
        // kills the process.
        press(BUTTON_POSITIVE);
        assertTrue(sp.getAll().isEmpty());
        assertEquals("onKillProcess", ShadowLog.getLogsForTag("MobclickAgent").get(0).msg);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    private TextView[] scan() {
        // Clicks without idling, so the dialog's first state can be read before the background
        // scan posts anything.
        a.findPreference("pref_theme_scan_font").performClick(a.getPreferenceScreen());
        return new TextView[] {dialog().findViewById(R.id.theme_scan_font_pakge), dialog().findViewById(R.id.theme_scan_font_count)};
    }

    @Test
    public void scanFontsShowsPackagesAndCountThenCloses() throws Exception {
        File apk = File.createTempFile("fonts", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // Two font entries with differently cased extensions and one non-font entry; the empty
            // entries are enough to name the files.
            for (String name : new String[] {"assets/a.ttf", "assets/b.OTF", "classes.dex"}) {
                zip.putNextEntry(new ZipEntry(name));
            }
        }
        for (String pkg : new String[] {"com.notzip", "com.fonts"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            // The other package points to a missing file, so the scan must skip it without
            // failing.
            info.applicationInfo.sourceDir = pkg.equals("com.fonts") ? apk.getPath() : "/nonexistent.apk";
            shadowOf(a.getPackageManager()).installPackage(info);
        }
        TextView[] views = scan();
        assertEquals(a.getString(R.string.pref_theme_scan_font_count, 0), views[1].getText().toString());
        // Waits up to 100 rounds of 20 ms for the dialog to close by itself once the scan ends.
        for (int i = 0; i < 100 && dialog().isShowing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(dialog().isShowing());
        assertEquals("com.fonts", views[0].getText().toString());
        // Both font files are counted despite their different extension case, and only the package
        // that has them is shown.
        assertEquals(a.getString(R.string.pref_theme_scan_font_count, 2), views[1].getText().toString());
    }

    @Test
    public void scanFontsBackAndCancelStopTheScan() throws Exception {
        // holding Robolectric's package lock keeps the scan from listing packages until the dialog is closed
        Field lock = ShadowPackageManager.class.getDeclaredField("lock");
        lock.setAccessible(true);
        // 0 marks the path that cancels the dialog directly, as back does; the other pass presses
        // the negative button.
        for (int button : new int[] {0, BUTTON_NEGATIVE}) {
            TextView[] views;
            synchronized (lock.get(null)) {
                views = scan();
                if (button == 0) {
                    dialog().cancel();
                    ShadowLooper.idleMainLooper();
                } else {
                    press(button);
                }
            }
            // After the lock is released, the scan gets 200 ms to post results; an empty package
            // view shows that it stopped.
            Thread.sleep(200);
            ShadowLooper.idleMainLooper();
            assertEquals("", views[0].getText().toString());
        }
    }

    @Test
    public void leavingDuringZoomLeavesFullScale() {
        // Built without visible(), so the list's zoom animation is still partway through and its
        // scale is below 1.
        ActivityController<LauncherSetting> c = Robolectric.buildActivity(LauncherSetting.class).create().start().resume();
        ListView list = c.get().getListView();
        assertTrue(list.getScaleX() < 1f);
        // Pausing mid-animation must leave the list at full scale on both axes.
        c.pause();
        assertEquals(1f, list.getScaleX(), 0f);
        assertEquals(1f, list.getScaleY(), 0f);
    }
}
