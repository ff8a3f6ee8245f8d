package com.model.s.launcher.setting.dock;

import android.app.Activity;

/**
 * Activity subclass that adds nothing to Activity's own behaviour.
 */
public class DockBgSettingActivity extends Activity {
}
