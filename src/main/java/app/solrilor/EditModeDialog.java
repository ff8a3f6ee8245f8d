/*
 * Shows a read-only summary of a battery mode and, when the user confirms, writes it into system
 * settings and services. The mode comes from three static fields the caller sets before showing
 * the dialog; onCreateDialog reads them to fill the view, and apply() reads them again on confirm.
 * After brightness, timeout, ringer, Wi-Fi, Bluetooth, sync and haptics are changed, the mode id
 * is recorded in battery_pref and the mode name is broadcast.
 */
package app.solrilor;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s10.launcher.R;

import app.battery.model.ModeContentInfo;

/**
 * Shows the mode set in the static fields and applies it to the system settings on confirm.
 */
public class EditModeDialog extends DialogFragment {

    /**
     * Shared by every instance, so a new dialog shows whatever was stored last; modeContent must
     * be non-null by the time onCreateDialog runs.
     */
    static String modeName;
    static ModeContentInfo modeContent;
    static int modeId;

    public static EditModeDialog getInstance() {
        return new EditModeDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = requireActivity();
        View view = activity.getLayoutInflater().inflate(R.layout.edit_mode_dialog, null);
        ((TextView) view.findViewById(R.id.mode_brightness)).setText(
                android.support.v4.media.a_2.brightnessLabel(modeContent.getScreenBrightness(), activity));
        ((TextView) view.findViewById(R.id.mode_timeout)).setText(
                modeContent.getScreenTimeout().getLabel(activity));
        // These switches only display the mode's values; show() makes them ignore taps.
        show(view, R.id.mode_vibrate, modeContent.isVibrate());
        show(view, R.id.mode_wifi, modeContent.isWifi());
        show(view, R.id.mode_bluetooth, modeContent.isBluetooth());
        show(view, R.id.mode_sync, modeContent.isSync());
        show(view, R.id.mode_haptic, modeContent.isHapticFeedback());
        return new MaterialAlertDialogBuilder(activity)
                .setTitle(modeName)
                .setView(view)
                .setPositiveButton(R.string.mode_apply, (dialog, which) -> apply(activity))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private static void show(View view, int id, boolean checked) {
        CompoundButton button = view.findViewById(id);
        button.setChecked(checked);
        button.setClickable(false);
    }

    private static void apply(Context context) {
        ContentResolver resolver = context.getContentResolver();
        int level = modeContent.getScreenBrightness();
        // Level 1 means automatic brightness and leaves the stored manual level alone; any other
        // level switches to manual and sets a value.
        if (level == 1) {
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        } else {
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            // Scales to the 0 to 255 range with integer division: a result of 40 gives 102.
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS,
                    android.support.v4.media.a_2.brightnessPercent(level) * 255 / 100);
        }
        // Written as int milliseconds.
        Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT,
                (int) modeContent.getScreenTimeout().getDurationMillis());
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(
                modeContent.isVibrate() ? AudioManager.RINGER_MODE_VIBRATE : AudioManager.RINGER_MODE_NORMAL);
        ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE))
                .setWifiEnabled(modeContent.isWifi());
        // getAdapter returns null on hardware without Bluetooth, so that step is skipped there.
        BluetoothAdapter bluetooth =
                ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        if (bluetooth != null) {
            if (modeContent.isBluetooth()) {
                bluetooth.enable();
            } else {
                bluetooth.disable();
            }
        }
        // Master sync is device-wide, not tied to this context.
        ContentResolver.setMasterSyncAutomatically(modeContent.isSync());
        Settings.System.putInt(resolver, Settings.System.HAPTIC_FEEDBACK_ENABLED,
                modeContent.isHapticFeedback() ? 1 : 0);
        // commit() writes before returning, so the id is saved before the broadcast goes out.
        context.getSharedPreferences("battery_pref", Context.MODE_PRIVATE).edit()
                .putInt("selected_mode_id", modeId).commit();
        context.sendBroadcast(new Intent("apply_mode_broadcast").putExtra("extra_mode_name", modeName));
    }
}
