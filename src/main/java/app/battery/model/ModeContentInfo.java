/*
 * Serializable bundle of the device settings that make up one mode: a brightness value, a
 * screen-timeout choice, and on/off flags for vibration, Wi-Fi, Bluetooth, sync and haptic
 * feedback. ScreenTimeout ties each fixed timeout to a label string resource and its length in
 * milliseconds. Values are only held and read back through getters and setters; nothing here
 * applies them to the device.
 */
package app.battery.model;

import androidx.fragment.app.FragmentActivity;

import com.model.s10.launcher.R;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

/**
 * Because ScreenTimeout is an enum, a serialized copy stores the timeout by constant name, so
 * renaming a constant stops older serialized data from reading back.
 */
public final class ModeContentInfo implements Serializable {

    private int screenBrightness;
    /**
     * Null until setScreenTimeout is called; toString then prints null.
     */
    private ScreenTimeout screenTimeout;
    private boolean vibrate;
    private boolean wifi;
    private boolean bluetooth;
    private boolean sync;
    private boolean hapticFeedback;

    /**
     * Constants are declared from shortest to longest duration.
     */
    public enum ScreenTimeout {
        /**
         * Durations are computed when the enum loads: SEC_15 holds 15000 ms and MIN_30 holds
         * 1800000 ms.
         */
        SEC_15(R.string.timeout_15s, TimeUnit.SECONDS.toMillis(15)),
        SEC_30(R.string.timeout_30s, TimeUnit.SECONDS.toMillis(30)),
        MIN_01(R.string.timeout_1m, TimeUnit.MINUTES.toMillis(1)),
        MIN_02(R.string.timeout_2m, TimeUnit.MINUTES.toMillis(2)),
        MIN_05(R.string.timeout_5m, TimeUnit.MINUTES.toMillis(5)),
        MIN_10(R.string.timeout_10m, TimeUnit.MINUTES.toMillis(10)),
        MIN_30(R.string.timeout_30m, TimeUnit.MINUTES.toMillis(30));

        private long durationMillis;
        private int labelRes;

        ScreenTimeout(int labelRes, long millis) {
            this.labelRes = labelRes;
            this.durationMillis = millis;
        }

        /**
         * The label is resolved from the activity's resources on each call rather than cached.
         */
        public final String getLabel(FragmentActivity activity) {
            return activity.getString(this.labelRes);
        }

        public final long getDurationMillis() {
            return this.durationMillis;
        }

    }

    public final boolean isBluetooth() {
        return this.bluetooth;
    }

    public final boolean isHapticFeedback() {
        return this.hapticFeedback;
    }

    public final int getScreenBrightness() {
        return this.screenBrightness;
    }

    public final ScreenTimeout getScreenTimeout() {
        return this.screenTimeout;
    }

    public final boolean isSync() {
        return this.sync;
    }

    public final boolean isVibrate() {
        return this.vibrate;
    }

    public final boolean isWifi() {
        return this.wifi;
    }

    public final void setBluetooth(boolean z) {
        this.bluetooth = z;
    }

    public final void setHapticFeedback(boolean z) {
        this.hapticFeedback = z;
    }

    public final void setScreenBrightness(int i) {
        this.screenBrightness = i;
    }

    public final void setScreenTimeout(ScreenTimeout screenTimeout) {
        this.screenTimeout = screenTimeout;
    }

    public final void setSync(boolean z) {
        this.sync = z;
    }

    public final void setVibrate(boolean z) {
        this.vibrate = z;
    }

    public final void setWifi(boolean z) {
        this.wifi = z;
    }

    public final String toString() {
        return "ModeContentInfo [screenBrightness=" + android.support.v4.media.a_2.brightnessName(this.screenBrightness) + ", screenTimeout=" + this.screenTimeout + ", vibrate=" + this.vibrate + ", wifi=" + this.wifi + ", bluetooth=" + this.bluetooth + ", sycn=" + this.sync + ", hapticFeedback=" + this.hapticFeedback + "]";
    }
}
