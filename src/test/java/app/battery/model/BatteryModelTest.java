/*
 * Robolectric tests for the battery mode model. They cover timeout labels and durations, Java
 * serialization of a ModeInfo with its content, the level-driven clipping of ArcClipDrawable drawn
 * natively into a bitmap, and the BatteryPrefs round trip through the battery_pref file.
 */
package app.battery.model;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;

import androidx.fragment.app.FragmentActivity;

import app.battery.model.ModeContentInfo.ScreenTimeout;

import java.io.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class BatteryModelTest {

    @Test
    public void timeouts() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertEquals("15 seconds", ScreenTimeout.SEC_15.getLabel(activity));
        assertEquals("30 minutes", ScreenTimeout.MIN_30.getLabel(activity));
        assertEquals(15000, ScreenTimeout.SEC_15.getDurationMillis());
        assertEquals(1800000, ScreenTimeout.MIN_30.getDurationMillis());
    }

    @Test
    public void modeSerializedAndReadBack() throws Exception {
        ModeContentInfo content = new ModeContentInfo();
        content.setScreenBrightness(4);
        content.setScreenTimeout(ScreenTimeout.MIN_05);
        content.setWifi(true);
        ModeInfo mode = new ModeInfo(3, 7, "Sleep", "Night");
        mode.setContent(content);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(mode);
        }
        ModeInfo back = (ModeInfo) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // Comparing the toString output checks that every field survived, and the contains check
        // shows that brightness code 4 prints as PERCENT_50.
        assertEquals(mode.toString(), back.toString());
        assertTrue(back.toString().contains("screenBrightness=PERCENT_50, screenTimeout=MIN_05"));
        // assertSame shows that the timeout comes back as the enum constant itself, as enum
        // deserialization guarantees.
        assertSame(ScreenTimeout.MIN_05, back.getContent().getScreenTimeout());
    }

    /**
     * NATIVE graphics mode makes Robolectric rasterise real pixels, which the getPixel reads below
     * depend on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void arcClipDrawsAPillThatSlidesWithTheLevel() {
        ArcClipDrawable drawable = new ArcClipDrawable(new ColorDrawable(Color.RED));
        drawable.setBounds(0, 0, 200, 20);
        // {level, x, y, colour}: level 2500 shows -25..25 in the round cap, 5000 shows 50..150, 10000 nothing
        int[][] cases = {{2500, 3, 10, Color.RED}, {2500, 2, 1, 0}, {5000, 40, 10, 0},
                {5000, 60, 10, Color.RED}, {5000, 160, 10, 0}, {10000, 190, 10, 0}};
        // Each case reuses the drawable with a new level but draws into a fresh transparent
        // bitmap, so 0 means nothing was drawn there. At level 5000, x 40 lies outside the 50..150
        // span and x 60 inside it. At level 2500, the pixel at 2,1 falls outside the rounded cap.
        for (int[] c : cases) {
            Bitmap bitmap = Bitmap.createBitmap(200, 20, Bitmap.Config.ARGB_8888);
            drawable.setLevel(c[0]);
            drawable.draw(new Canvas(bitmap));
            assertEquals(c[3], bitmap.getPixel(c[1], c[2]));
        }
    }

    @Test
    public void prefsRoundTrip() {
        Context context = RuntimeEnvironment.getApplication();
        // An int key that was never set reads as 0.
        assertEquals(0, BatteryPrefs.getIntPref(context, "selected_mode_id"));
        BatteryPrefs.putIntPref(context, 2, "selected_mode_id");
        BatteryPrefs.putLongPref(context, "saved", 123L);
        assertEquals(2, BatteryPrefs.getIntPref(context, "selected_mode_id"));
        assertEquals(123L, BatteryPrefs.getLongPref(context, "saved", 9L));
        // Reading the raw file confirms that BatteryPrefs writes to battery_pref with
        // MODE_PRIVATE, the same file BatteryModesTest reads.
        assertEquals(2, context.getSharedPreferences("battery_pref", 0).getInt("selected_mode_id", 0));
    }
}
