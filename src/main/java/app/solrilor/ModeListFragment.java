/*
 * Shows the battery modes in a RecyclerView: three fixed presets plus one custom mode. The custom
 * mode's settings come from shared preferences, or on first run from a snapshot of the device's
 * current brightness, screen timeout, ringer, Wi-Fi, Bluetooth, sync and haptic state. loadModes
 * rebuilds the list on every resume and whenever an apply_mode_broadcast arrives, then hands the
 * list and the selected id from preferences to ModeAdapter. The adapter binds each row, attaching
 * ModeCompleteListener to the row ripple and ModeEditClickListener to the custom row's edit icon;
 * both listeners reach back into this fragment and share the editReturnPending flag. The receiver
 * is registered in onCreateView and unregistered in onDestroyView.
 */
package app.solrilor;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.battery.view.RippleView;
import com.model.s10.launcher.R;

import app.battery.model.ModeContentInfo;
import app.battery.model.ModeContentInfo.ScreenTimeout;
import app.battery.model.ModeInfo;
import util.ModeStorage;
import util.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ModeListFragment extends Fragment {

    public static final int NO_SELECTION = 0;
    /**
     * Set by ModeEditClickListener when the edit activity is launched and cleared by
     * ModeCompleteListener, which drops one completion on the custom row while the flag is true.
     */
    boolean editReturnPending = false;

    private RecyclerView modeList;

    private ModeAdapter adapter;

    /**
     * Rebuilt from scratch on each loadModes call and then handed to the adapter as its item list.
     */
    private ArrayList modes;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootViewFragment = inflater.inflate(R.layout.fragment_list, container, false);
        modeList = (RecyclerView) rootViewFragment.findViewById(R.id.recycler_view);
        adapter = new ModeAdapter();
        modeList.setAdapter(adapter);
        // Registered together with the view so that an apply broadcast reloads the list while the
        // view exists; onDestroyView removes it.
        getActivity().registerReceiver(applyModeReceiver, new IntentFilter("apply_mode_broadcast"));
        return rootViewFragment;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the call is wrapped and the failure only logged.
        try {
            getActivity().unregisterReceiver(applyModeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading on every resume picks up preference changes made while the fragment was not in
        // the foreground.
        loadModes();
    }

    /**
     * Builds the four modes in fixed order, ids -1001 to -1004. The custom one is filled either
     * from live system settings or from stored preferences: on first run the live values are used,
     * persisted, and -1004 is selected. The method then pushes the list and the selection into the
     * adapter and refreshes it.
     */
    private void loadModes() {

        ModeInfo mode;
        ModeContentInfo modeContent;
        ScreenTimeout screenTimeout;
        BluetoothAdapter bluetoothAdapter;
        boolean isFirstEnterMode = false;
        SharedPreferences prefs = getActivity().getSharedPreferences("battery_pref",
                Context.MODE_PRIVATE);
        try {
            // The flag defaults to true when the key is absent. If reading it throws, for example
            // because the key holds a non-boolean, the key is removed and the flag stays false, so
            // this pass takes the restore branch.
            isFirstEnterMode = prefs.getBoolean("is_first_enter_mode", true);
        } catch (Exception e) {
            prefs.edit().remove("is_first_enter_mode").commit();
        }

        modes = new ArrayList();

        // Modalità prolungata
        mode = new ModeInfo(-1001, R.drawable.icon_prolong,
                getActivity().getString(R.string.mode_prolong),
                getActivity().getString(R.string.mode_prolong_description));
        // Each preset gets fresh content with a fixed level on the 1-6 brightness scale and Wi-Fi,
        // Bluetooth, sync and haptic feedback off. The presets differ only in brightness, timeout
        // and vibrate.
        modeContent = new ModeContentInfo();
        modeContent.setScreenBrightness(2);
        modeContent.setScreenTimeout(ModeContentInfo.ScreenTimeout.SEC_15);
        modeContent.setVibrate(false);
        modeContent.setWifi(false);
        modeContent.setBluetooth(false);
        modeContent.setSync(false);
        modeContent.setHapticFeedback(false);
        mode.setContent(modeContent);
        modes.add(mode);

        // Giornata Standard
        mode = new ModeInfo(-1002, R.drawable.icon_charging,
                getActivity().getString(R.string.mode_general),
                getActivity().getString(R.string.mode_general_description));
        modeContent = new ModeContentInfo();
        modeContent.setScreenBrightness(1);
        modeContent.setScreenTimeout(ModeContentInfo.ScreenTimeout.SEC_30);
        modeContent.setVibrate(true);
        modeContent.setWifi(false);
        modeContent.setBluetooth(false);
        modeContent.setSync(false);
        modeContent.setHapticFeedback(false);
        mode.setContent(modeContent);
        modes.add(mode);

        // Modalità risparmio energetico
        mode = new ModeInfo(-1003, R.drawable.icon_sleepmode,
                getActivity().getString(R.string.mode_sleep),
                getActivity().getString(R.string.mode_sleep_description));
        modeContent = new ModeContentInfo();
        modeContent.setScreenBrightness(3);
        modeContent.setScreenTimeout(ModeContentInfo.ScreenTimeout.SEC_15);
        modeContent.setVibrate(false);
        modeContent.setWifi(false);
        modeContent.setBluetooth(false);
        modeContent.setSync(false);
        modeContent.setHapticFeedback(false);
        mode.setContent(modeContent);
        modes.add(mode);

        // Modalità personalizzata
        String name;
        // After the first run the stored custom name is used, falling back to "My mode"; on first
        // run the localized resource name is used.
        if (!isFirstEnterMode) {
            name = getActivity().getSharedPreferences("battery_pref",
                    Context.MODE_PRIVATE).getString("custom_mode_name", "My mode");
        } else {
            name = getActivity().getString(R.string.mode_mymode);
        }
        mode = new ModeInfo(-1004, R.drawable.icon_my_mode, name,
                getActivity().getString(R.string.mode_custom_description));
        modeContent = new ModeContentInfo();
        // First run: snapshot the device's current settings into the custom mode.
        if (isFirstEnterMode) {
            int brightnessMode = 0;
            try {
                brightnessMode = android.provider.Settings.System.getInt(getActivity().getContentResolver(),
                        android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE);
                // Only automatic brightness maps to 1; manual mode or an unreadable setting both
                // map to 0, which sends the code to read the raw level below.
                if (brightnessMode == android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                    brightnessMode = 1;
                } else {
                    brightnessMode = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                brightnessMode = 0;
            }
            // Brightness levels: 1 auto, 2 dim, 3 dark, 4 darker, 5 normal, 6 bright
            int brightness;
            if (brightnessMode == 1) {
                brightness = 1;
            } else {
                try {
                    // Converts the raw 0-255 system level to a percent with integer division. For
                    // example 128 gives 12800 / 255 = 50, which falls in the 20-69 band and
                    // becomes level 4. A raw 255 gives 100 and level 6, while 0 or a read failure
                    // gives level 2.
                    brightness = (android.provider.Settings.System.getInt(getActivity().getContentResolver(),
                            Settings.System.SCREEN_BRIGHTNESS) * 100) / 255;
                } catch (Exception e) {
                    e.printStackTrace();
                    brightness = 0;
                }

                if (brightness == 100) {
                    brightness = 6;
                } else if (brightness < 100 && brightness >= 70) {
                    brightness = 5;
                } else if (brightness < 70 && brightness >= 20) {
                    brightness = 4;
                } else if (brightness < 20 && brightness >= 10) {
                    brightness = 3;
                } else {
                    brightness = 2;
                }
            }
            modeContent.setScreenBrightness(brightness);

            int timeout = 0;
            try {
                timeout = android.provider.Settings.System.getInt(getActivity().getContentResolver(),
                        android.provider.Settings.System.SCREEN_OFF_TIMEOUT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // SCREEN_OFF_TIMEOUT is in milliseconds and only exact matches count. 60000 becomes
            // MIN_01, while any other value, such as 45000 or a failed read left at 0, falls back
            // to SEC_30.
            if (timeout == TimeUnit.SECONDS.toMillis(15)) {
                screenTimeout = ModeContentInfo.ScreenTimeout.SEC_15;
            } else if (timeout == TimeUnit.SECONDS.toMillis(30)) {
                screenTimeout = ModeContentInfo.ScreenTimeout.SEC_30;
            } else if (timeout == TimeUnit.MINUTES.toMillis(1)) {
                screenTimeout = ModeContentInfo.ScreenTimeout.MIN_01;
            } else if (timeout == TimeUnit.MINUTES.toMillis(2)) {
                screenTimeout = ModeContentInfo.ScreenTimeout.MIN_02;
            } else if (timeout == TimeUnit.MINUTES.toMillis(5)) {
                screenTimeout = ModeContentInfo.ScreenTimeout.MIN_05;
            } else if (timeout == TimeUnit.MINUTES.toMillis(10)) {
                screenTimeout = ModeContentInfo.ScreenTimeout.MIN_10;
            } else if (timeout == TimeUnit.MINUTES.toMillis(30)) {
                screenTimeout = ModeContentInfo.ScreenTimeout.MIN_30;
            } else {
                screenTimeout = ModeContentInfo.ScreenTimeout.SEC_30;
            }
            modeContent.setScreenTimeout(screenTimeout);

            AudioManager audioMgr = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            // Vibrate is true only when the ringer is in vibrate mode; silent and normal both give
            // false.
            modeContent.setVibrate(audioMgr.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE);

            WifiManager wifiMgr =
                    (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);
            modeContent.setWifi(wifiMgr != null && wifiMgr.isWifiEnabled());

            // Below API 18 the static default adapter is used; from API 18 on, the adapter comes
            // from BluetoothManager. A missing adapter or an exception from isEnabled leaves
            // Bluetooth off.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            } else {
                final BluetoothManager bluetoothManager =
                        (BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
                bluetoothAdapter = bluetoothManager.getAdapter();
            }
            boolean bluetooth = false;
            if (bluetoothAdapter != null) {
                try {
                    bluetooth = bluetoothAdapter.isEnabled();
                } catch (Exception e) {
                    bluetooth = false;
                }
            }
            modeContent.setBluetooth(bluetooth);

            // Uses the global auto-sync switch, not per-account sync settings.
            boolean sync = ContentResolver.getMasterSyncAutomatically();
            modeContent.setSync(sync);

            boolean haptic = false;
            try {
                // Any nonzero value means haptic feedback is on; a read failure leaves it off.
                haptic = Settings.System.getInt(getActivity().getContentResolver(),
                        Settings.System.HAPTIC_FEEDBACK_ENABLED) != 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
            modeContent.setHapticFeedback(haptic);

            // Persisting the snapshot and then clearing the first-run flag makes later loads take
            // the restore branch. The custom mode is also stored as the selected one.
            ModeStorage.saveContent(modeContent, getActivity().getSharedPreferences("battery_pref",
                    Context.MODE_PRIVATE));
            getActivity().getSharedPreferences("battery_pref", Context.MODE_PRIVATE).edit()
                    .putBoolean("is_first_enter_mode", false).commit();
            getActivity().getSharedPreferences("battery_pref", Context.MODE_PRIVATE).edit()
                    .putInt("selected_mode_id", -1004).commit();
        } else {
            // Restore saved values.
            int brightness = prefs.getInt("screen_brightness",
                    android.support.v4.media.a_2.brightnessPercent(1));
            int bValue = 1;
            if (brightness == android.support.v4.media.a_2.brightnessPercent(1)) {
                bValue = 1;
            } else if (brightness == android.support.v4.media.a_2.brightnessPercent(2)) {
                bValue = 2;
            } else if (brightness == android.support.v4.media.a_2.brightnessPercent(3)) {
                bValue = 3;
            } else if (brightness == android.support.v4.media.a_2.brightnessPercent(4)) {
                bValue = 4;
            } else if (brightness == android.support.v4.media.a_2.brightnessPercent(5)) {
                bValue = 5;
            } else if (brightness == android.support.v4.media.a_2.brightnessPercent(6)) {
                bValue = 6;
            }
            modeContent.setScreenBrightness(bValue);
            // The timeout uses the same exact-match approach, with each enum constant's own
            // duration; an absent or unmatched value keeps SEC_30.
            long timeout = prefs.getLong("screen_timeout",
                    ModeContentInfo.ScreenTimeout.SEC_30.getDurationMillis());
            ScreenTimeout tValue = ModeContentInfo.ScreenTimeout.SEC_30;
            if (timeout == ModeContentInfo.ScreenTimeout.SEC_15.getDurationMillis()) {
                tValue = ModeContentInfo.ScreenTimeout.SEC_15;
            } else if (timeout == ModeContentInfo.ScreenTimeout.SEC_30.getDurationMillis()) {
                tValue = ModeContentInfo.ScreenTimeout.SEC_30;
            } else if (timeout == ModeContentInfo.ScreenTimeout.MIN_01.getDurationMillis()) {
                tValue = ModeContentInfo.ScreenTimeout.MIN_01;
            } else if (timeout == ModeContentInfo.ScreenTimeout.MIN_02.getDurationMillis()) {
                tValue = ModeContentInfo.ScreenTimeout.MIN_02;
            } else if (timeout == ModeContentInfo.ScreenTimeout.MIN_05.getDurationMillis()) {
                tValue = ModeContentInfo.ScreenTimeout.MIN_05;
            } else if (timeout == ModeContentInfo.ScreenTimeout.MIN_10.getDurationMillis()) {
                tValue = ModeContentInfo.ScreenTimeout.MIN_10;
            } else if (timeout == ModeContentInfo.ScreenTimeout.MIN_30.getDurationMillis()) {
                tValue = ModeContentInfo.ScreenTimeout.MIN_30;
            }
            modeContent.setScreenTimeout(tValue);
            // Any missing toggle defaults to off.
            modeContent.setVibrate(prefs.getBoolean("is_vibrate", false));
            modeContent.setWifi(prefs.getBoolean("is_wifi_on", false));
            modeContent.setBluetooth(prefs.getBoolean("is_bluetooth_on", false));
            modeContent.setSync(prefs.getBoolean("is_sync_on", false));
            modeContent.setHapticFeedback(prefs.getBoolean("is_haptic_feedback_on", false));
        }
        mode.setContent(modeContent);
        modes.add(mode);

        adapter.items = modes;
        // On first run this reads back the -1004 committed above; otherwise it reads the last
        // stored selection, defaulting to the custom mode.
        adapter.selectedId = prefs.getInt("selected_mode_id",
                -1004);
        // A full refresh is used because the list object itself was replaced.
        adapter.notifyDataSetChanged();
    }

    /**
     * Holds the current mode list and selected id, both written directly by loadModes. It starts
     * empty, so no rows show until the first load.
     */
    final class ModeAdapter extends RecyclerView.Adapter<ModeViewHolder> {

        /**
         * Lets the row listeners reach the fragment's activity, fragment manager and
         * editReturnPending flag.
         */
        final ModeListFragment fragment = ModeListFragment.this;

        List<ModeInfo> items = new ArrayList<ModeInfo>();

        int selectedId;

        @Override
        public final ModeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.mode_item_layout, parent, false);
            return new ModeViewHolder(itemLayout);
        }

        @Override
        public final void onBindViewHolder(ModeViewHolder holder, int position) {
            // Skips binding while the list is empty.
            if (items.size() > 0) {
                final ModeInfo mode = items.get(position);

                holder.icon.setImageResource(mode.getImageResId());
                holder.nameView.setText(mode.getModeName());
                holder.descriptionView.setText(mode.getModeDescription());
                // The check state comes solely from selectedId, so only the row whose id equals it
                // is checked; the box itself cannot be clicked.
                holder.checkBox.setChecked(selectedId == mode.getId());
                holder.checkBox.setClickable(false);
                // Only the custom mode shows the edit icon and divider. Other rows hide them
                // explicitly because holders are recycled and may still show them from an earlier
                // custom-row bind.
                if (mode.getId() == -1004) {
                    holder.editIcon.setVisibility(View.VISIBLE);
                    holder.editDivider.setVisibility(View.VISIBLE);
                    holder.editIcon.setOnClickListener(new ModeEditClickListener(ModeAdapter.this, mode));
                } else {
                    holder.editIcon.setVisibility(View.GONE);
                    holder.editDivider.setVisibility(View.GONE);
                }
                // A new listener is attached on each bind so that a recycled holder acts on the
                // mode now at this position.
                holder.contentRipple.setOnCompleteListener(new ModeCompleteListener(ModeAdapter.this, mode));
            }
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }
    }

    /**
     * Caches the row's child views, looked up once for each inflated item layout.
     */
    final class ModeViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;

        TextView nameView;

        TextView descriptionView;

        CheckBox checkBox;

        ImageView editIcon;

        ImageView editDivider;

        RippleView contentRipple;

        public ModeViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.mode_img);
            nameView = (TextView) itemView.findViewById(R.id.mode_name);
            descriptionView = (TextView) itemView.findViewById(R.id.mode_description);
            checkBox = (CheckBox) itemView.findViewById(R.id.mode_checkbox);
            editIcon = (ImageView) itemView.findViewById(R.id.iv_edit_mode);
            editDivider = (ImageView) itemView.findViewById(R.id.iv_edit_mode_divide);
            contentRipple = (RippleView) itemView.findViewById(R.id.mode_content);
        }

    }

    /**
     * Reloads the list when an apply broadcast arrives, then shows a toast with the applied mode's
     * name from the extra_mode_name extra.
     */
    private BroadcastReceiver applyModeReceiver = new BroadcastReceiver() {

        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // TextUtils.equals also accepts a null action, returning false instead of throwing.
            if (TextUtils.equals(action, "apply_mode_broadcast")) {
                // update UI
                loadModes();
                ToastHelper.makeText(context,
                        intent.getStringExtra("extra_mode_name") + " "
                                + context.getString(R.string.mode_already_applied))
                        .show();
            }
        }
    };
}
