/*
 * Builds the launcher's settings screen from R.xml.launcher_setting and wires a listener to each
 * preference key in onCreate. Stored values are read from and written to the prefs file named by
 * LauncherPrefs.getPrefsName, and the folder grid works on the DeviceProfile owned by the
 * LauncherAppState singleton. Four size preferences share seekBarDialog; onResume re-syncs the
 * default-launcher check box, and onPause stops the opening zoom.
 */
package com.model.s.launcher;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.preference.TwoStatePreference;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Toolbar;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s10.launcher.R;

import config.LauncherPrefs;

public class LauncherSetting extends PreferenceActivity {
    /**
     * Stored sizes read once in onCreate, 40 when unset.
     */
    int mDesktopIconSize;
    int mDockIconSize;
    int mDesktopTitleSize;
    int mFolderTitleSize;
    // The number of steps each SeekBar (max 100) snaps to.
    int mIconPart = 10;
    /**
     * Title bars use 5 steps, 20 progress units each with a max of 100.
     */
    int mTitlePart = 5;
    /**
     * The singleton's own profile, so changes to its fields here reach everything else that holds
     * it.
     */
    DeviceProfile mProfile;
    Preference pref_max_folder_grid_size;
    TwoStatePreference pref_desktop_show_notification;
    boolean mHasThemeReset;
    private SharedPreferences mPrefs;
    private ObjectAnimator mZoom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.launcher_setting);
        mPrefs = getSharedPreferences(LauncherPrefs.getPrefsName(this), Context.MODE_PRIVATE);
        // Creates the singleton if Launcher hasn't already.
        mProfile = LauncherAppState.getInstance(this).getDynamicGrid().getDeviceProfile();
        onClick("pref_system_settings", new ApplyPreferenceClickListener(this));
        PreferenceScreen common = (PreferenceScreen) findPreference("pref_common");
        common.setOnPreferenceClickListener(new CommonScreenClickListener(this, common));
        PreferenceScreen desktop = (PreferenceScreen) findPreference("pref_desktop");
        desktop.setOnPreferenceClickListener(new DesktopScreenClickListener(this, desktop));
        PreferenceScreen notificationCenter = (PreferenceScreen) findPreference("pref_notification_center");
        notificationCenter.setOnPreferenceClickListener(new NotificationCenterClickListener(this, notificationCenter));
        onClick("pref_default_launcher", new DefaultLauncherClickListener(this));
        mDesktopIconSize = seekBarDialog("pref_desktop_icon_size", new DesktopIconSizeSeekBarListener(this));
        mDesktopTitleSize = seekBarDialog("pref_desktop_title_size", new TitleSizeSeekBarListener(this));
        mDockIconSize = seekBarDialog("pref_dock_icon_size", new DockIconSizeSeekBarListener(this));
        mFolderTitleSize = seekBarDialog("pref_folder_title_size", new FolderTitleSizeSeekBarListener(this));
        onClick("pref_dock_background", new DockBgSettingClickListener(this));
        TwoStatePreference dockLabel = (TwoStatePreference) findPreference("pref_dock_show_label");
        dockLabel.setChecked(mPrefs.getBoolean("pref_dock_show_label", true));
        dockLabel.setOnPreferenceChangeListener(new DockShowLabelChangeListener(this));
        pref_max_folder_grid_size = findPreference("pref_max_folder_grid_size");
        // The summary reads rows x columns, e.g. 3 x 4.
        pref_max_folder_grid_size.setSummary(mProfile.folderNumRows + " x " + mProfile.folderNumColumns);
        onClick("pref_max_folder_grid_size", p -> {
            // Preselects item folderNumRows - 3, so 4 rows checks item 1; the column count plays
            // no part in the choice.
            new MaterialAlertDialogBuilder(this).setTitle(p.getTitle()).setSingleChoiceItems(R.array.folder_grid_sizes,
                    mProfile.folderNumRows - 3, new FolderGridSizeClickListener(this, this)).show();
            return true;
        });
        onClick("pref_key_folder_preview_background", p -> {
            // The click already arrives on the UI thread, so runOnUiThread runs the task at once
            // instead of posting it.
            runOnUiThread(new FolderPreviewBackgroundRunnable(this));
            return true;
        });
        pref_desktop_show_notification = (TwoStatePreference) findPreference("pref_desktop_show_notification");
        pref_desktop_show_notification.setOnPreferenceClickListener(new NotificationClickListener(this));
        onClick("pref_theme_store", new OpenStoreClickListener(this));
        onClick("pref_mine_store", new OpenMineStoreClickListener(this));
        onClick("pref_theme_scan_font", new ThemeScanFontClickListener(this));
        CheckBoxPreference searchBar = (CheckBoxPreference) findPreference("pref_persistent_search_bar");
        searchBar.setChecked(mPrefs.getBoolean("pref_persistent_search_bar", false));
        searchBar.setOnPreferenceClickListener(new PersistentSearchBarClickListener(this, searchBar));
        onClick("pref_user_guide", new UserGuideClickListener(this));
        onClick("pref_prime_features", new PrimeFeaturesClickListener(this));
        onClick("pref_restore_defaults", new RestoreDefaultsClickListener(this));
        onClick("pref_app_info", new KeyReadClickListener());
        // The list zooms in as the screen opens; leaving the screen cancels the zoom at full size.
        ListView list = getListView();
        mZoom = ObjectAnimator.ofPropertyValuesHolder(list, PropertyValuesHolder.ofFloat(View.SCALE_X, 0.9f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.9f, 1f)).setDuration(300);
        mZoom.addListener(new ResetScaleAnimatorListener(list));
        mZoom.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((CheckBoxPreference) findPreference("pref_default_launcher")).setChecked(Utilities.isDefaultLauncher(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        mZoom.cancel();
    }

    private void onClick(String key, Preference.OnPreferenceClickListener listener) {
        // Each key must exist in the XML; otherwise findPreference returns null and this call
        // throws.
        findPreference(key).setOnPreferenceClickListener(listener);
    }

    // The preference opens a dialog with a SeekBar at the stored value; OK stores the value the listener snapped to.
    private int seekBarDialog(String key, SeekBar.OnSeekBarChangeListener listener) {
        // The same listener object is attached to the SeekBar of every dialog this preference
        // opens.
        onClick(key, p -> {
            View view = getLayoutInflater().inflate(R.layout.seekbar_dialog, null);
            SeekBar seekBar = view.findViewById(R.id.seekbar);
            // Same default of 40 as the value returned below, so the field and the dialog agree on
            // an unset key.
            seekBar.setProgress(mPrefs.getInt(key, 40));
            seekBar.setOnSeekBarChangeListener(listener);
            // OK writes through LauncherPrefs into the same file mPrefs reads; cancel stores
            // nothing.
            new MaterialAlertDialogBuilder(this).setTitle(p.getTitle()).setView(view).setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, (d, w) -> LauncherPrefs.getInstance(this).putInt(seekBar.getProgress(), LauncherPrefs.getPrefsName(this), key))
                    .show();
            return true;
        });
        // The value at the time onCreate runs; later saves don't update the caller's field.
        return mPrefs.getInt(key, 40);
    }

    // Rounds the progress half up to one of `parts` equal steps; within half a step of either end it gives 0 or getMax().
    static int snapProgress(LauncherSetting setting, SeekBar seekBar, int parts) {
        // Step size: a max of 100 with 10 parts gives 10. getMax() must be at least parts, or n is
        // 0 and the % below throws.
        int n = seekBar.getMax() / parts;
        int v = seekBar.getProgress();
        int remainder = v % n;
        v /= n;
        // Half up: progress 47 has remainder 7, which is at least 5, so it becomes 5 steps, i.e.
        // 50; 44 becomes 40.
        if (remainder >= n / 2) {
            v++;
        }
        v *= n;
        // Low clamp: with 5 parts (n = 20), progress 9 rounds to 0 and stays 0.
        if (v <= n / 2) {
            v = 0;
        } else if (v > seekBar.getMax() - (n / 2)) {
            v = seekBar.getMax();
        }
        return v;
    }

    // A sub-screen opens in a dialog with its own action bar: show the screen's title there, and close the dialog
    // on up (up goes to the dialog's menu callback, which does nothing, so the bar's Toolbar gets the close).
    void initDialogActionBar(PreferenceScreen screen) {
        // getDialog() is null until the sub-screen has been opened, so this call belongs after its
        // click.
        Dialog dialog = screen.getDialog();
        ActionBar bar = dialog.getActionBar();
        bar.setTitle(screen.getTitle());
        bar.setDisplayHomeAsUpEnabled(true);
        // Found by the framework's internal resource name, since the id isn't public.
        Toolbar toolbar = dialog.findViewById(Resources.getSystem().getIdentifier("action_bar", "id", "android"));
        toolbar.setNavigationOnClickListener(v -> dialog.dismiss());
    }
}
