/*
 * Loads a ModeInfo from the intent, fills a name field, two spinners and five switches from its
 * content, and on save builds a new ModeContentInfo from the widgets. The content goes through
 * ModeStorage and the name into battery_pref under custom_mode_name, then the activity returns
 * RESULT_OK and closes. The widgets are kept in fields so save() can read them later.
 */
package com.battery.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.model.s10.launcher.R;

import app.battery.model.ModeContentInfo;
import app.battery.model.ModeContentInfo.ScreenTimeout;
import app.battery.model.ModeInfo;
import util.ModeStorage;

/**
 * Edits the custom mode passed as "com.battery.battery.extra_edit_mode" and saves it.
 */
public class ModeEditActivity extends AppCompatActivity {

    private EditText name;
    private Spinner brightness;
    private Spinner timeout;
    private CompoundButton vibrate, wifi, bluetooth, sync, haptic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mode_edit_layout);
        // The extra must be present and hold a ModeInfo.
        ModeInfo mode = (ModeInfo) getIntent().getSerializableExtra("com.battery.battery.extra_edit_mode");
        ModeContentInfo content = mode.getContent();
        name = findViewById(R.id.edit_mode_name);
        name.setText(mode.getModeName());
        // Six labels for brightness levels 1 to 6; position i stands for level i + 1.
        String[] levels = new String[6];
        for (int i = 0; i < levels.length; i++) {
            levels[i] = android.support.v4.media.a_2.brightnessLabel(i + 1, this);
        }
        brightness = findViewById(R.id.edit_brightness);
        brightness.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, levels));
        // Level to position: level 3 selects position 2, and save() adds the 1 back.
        brightness.setSelection(content.getScreenBrightness() - 1);
        String[] timeouts = new String[ScreenTimeout.values().length];
        for (int i = 0; i < timeouts.length; i++) {
            timeouts[i] = ScreenTimeout.values()[i].getLabel(this);
        }
        timeout = findViewById(R.id.edit_timeout);
        timeout.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, timeouts));
        // Spinner positions follow ScreenTimeout.values() order, so the enum's ordinal is the
        // position in both directions.
        timeout.setSelection(content.getScreenTimeout().ordinal());
        vibrate = check(R.id.mode_vibrate, content.isVibrate());
        wifi = check(R.id.mode_wifi, content.isWifi());
        bluetooth = check(R.id.mode_bluetooth, content.isBluetooth());
        sync = check(R.id.mode_sync, content.isSync());
        haptic = check(R.id.mode_haptic, content.isHapticFeedback());
        // Nothing is saved until this button is pressed; leaving any other way keeps the default
        // RESULT_CANCELED.
        findViewById(R.id.edit_save).setOnClickListener(v -> save());
    }

    private CompoundButton check(int id, boolean checked) {
        CompoundButton button = findViewById(id);
        button.setChecked(checked);
        return button;
    }

    private void save() {
        ModeContentInfo content = new ModeContentInfo();
        // Position back to level: position 0 saves level 1.
        content.setScreenBrightness(brightness.getSelectedItemPosition() + 1);
        content.setScreenTimeout(ScreenTimeout.values()[timeout.getSelectedItemPosition()]);
        content.setVibrate(vibrate.isChecked());
        content.setWifi(wifi.isChecked());
        content.setBluetooth(bluetooth.isChecked());
        content.setSync(sync.isChecked());
        content.setHapticFeedback(haptic.isChecked());
        SharedPreferences prefs = getSharedPreferences("battery_pref", MODE_PRIVATE);
        ModeStorage.saveContent(content, prefs);
        // commit() writes synchronously, so the name is stored before the result is returned.
        prefs.edit().putString("custom_mode_name", name.getText().toString()).commit();
        setResult(RESULT_OK);
        finish();
    }
}
