/*
 * Exercises static helpers in CommonUtils under Robolectric: crop-handle hit testing, angles and
 * rectangle rotation, pixel-to-dp conversion and screen JSON, view visibility and type checks,
 * MediaStore URI tests, allocation without a constructor, and event logging. Every test calls the
 * helpers directly and checks fixed expected values. The only shared state is CropOverlayView's
 * static sPrioritizeEdges flag and the analytics agent's static counters.
 */
package app.util;

import static org.junit.Assert.*;
import static app.util.CommonUtils.*;
import static crophandle.CropHandle.*;

import android.app.Activity;
import android.graphics.RectF;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import com.launcher.cropper.cropwindow.CropOverlayView;
import com.liblauncher.glide.LibGlideModule;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    /**
     * Its initializer sets n to 5, so reading 0 after allocation shows that no constructor or
     * field initializer ran.
     */
    static class Five { int n = 5; }

    /**
     * Hit test against the rectangle (0,0)-(100,100) with a touch radius of 10.
     */
    private static crophandle.CropHandle touch(float x, float y) {
        return getTouchedHandle(x, y, 0, 0, 100, 100, 10);
    }

    @Test
    public void touchedHandle() {
        // Points within 10 of a corner pick that corner, including the corner itself at (100,100).
        assertEquals(TOP_LEFT, touch(2, 3));
        assertEquals(TOP_RIGHT, touch(98, 5));
        assertEquals(BOTTOM_LEFT, touch(5, 95));
        assertEquals(BOTTOM_RIGHT, touch(100, 100));
        // Up to 5 px outside an edge still picks that edge, (95,50) inside the rectangle picks
        // RIGHT, the middle picks CENTER, and a point far outside picks nothing.
        assertEquals(TOP, touch(50, -5));
        assertEquals(BOTTOM, touch(50, 105));
        assertEquals(LEFT, touch(-5, 50));
        assertEquals(RIGHT, touch(95, 50));
        assertEquals(CENTER, touch(50, 50));
        assertNull(touch(200, 50));
        // Static flag shared by every test, so it is put back to true in finally even if an
        // assertion fails.
        CropOverlayView.sPrioritizeEdges = false;
        try {
            // Without edge priority, a point inside the rectangle near an edge falls to CENTER,
            // but a point outside still picks the edge.
            assertEquals(CENTER, touch(95, 50));
            assertEquals(TOP, touch(50, -5));
        } finally {
            CropOverlayView.sPrioritizeEdges = true;
        }
    }

    @Test
    public void anglesAndRotation() {
        // Angles run clockwise in screen coordinates from straight up (y pointing down): (1,-1) is
        // 45, (5,0) is 90 and (0,5) is 180; a zero-length vector gives 0.
        assertEquals(45, getAngle(0, 0, 1, -1), 1e-4);
        assertEquals(135, getAngle(0, 0, 1, 1), 1e-4);
        assertEquals(225, getAngle(0, 0, -1, 1), 1e-4);
        assertEquals(315, getAngle(0, 0, -1, -1), 1e-4);
        assertEquals(180, getAngle(0, 0, 0, 5), 1e-4);
        assertEquals(90, getAngle(0, 0, 5, 0), 1e-4);
        assertEquals(270, getAngle(0, 0, -5, 0), 1e-4);
        assertEquals(0, getAngle(0, 0, 0, 0), 1e-4);
        // A 90° turn about the origin moves this rectangle's centre from (10,0) to (0,10) and
        // keeps its 10 × 10 size.
        RectF rect = new RectF(5, -5, 15, 5);
        rotateRect(rect, 0, 0, 90);
        assertEquals(new RectF(-5, 5, 5, 15), rect);
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp-xxhdpi")
    public void pixelsToDpAndRectJson() {
        assertEquals(360, pixelsToDp(1080));
        assertEquals(360, pixelsToDp(1081));
        assertEquals("{\"bottom\":470,\"height\":470,\"left\":0,\"right\":320,\"top\":0,\"width\":320,\"x\":0,\"y\":0}",
                getScreenRectJson().toString());
    }

    @Test
    public void viewChecks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        FrameLayout frame = new FrameLayout(activity);
        View view = new View(activity);
        frame.addView(view, new FrameLayout.LayoutParams(100, 200));
        // The child is 100 × 200 inside a 100 × 100 frame, so half of it is visible, giving 50; an
        // invisible view gives -1.
        activity.setContentView(frame, new FrameLayout.LayoutParams(100, 100));
        frame.measure(0, 0);
        frame.layout(0, 0, 100, 100);
        assertEquals(50, getVisiblePercent(view));
        view.setVisibility(View.INVISIBLE);
        assertEquals(-1, getVisiblePercent(view));
        // A bare "ViewManager" matches while a bare "ViewGroup" does not; the fully qualified
        // class name matches, any one of several names is enough, and null never matches.
        assertTrue(isInstanceOf(frame, "ViewManager"));
        assertTrue(isInstanceOf(frame, "none", "android.view.ViewGroup"));
        assertFalse(isInstanceOf(frame, "ViewGroup"));
        assertFalse(isInstanceOf(null, "ViewManager"));
    }

    @Test
    public void mediaStoreUris() {
        Uri video = Uri.parse("content://media/external/video/media/1");
        Uri image = Uri.parse("content://media/external/images/media/1");
        assertTrue(isMediaStoreVideoUri(video));
        assertFalse(isMediaStoreNonVideoUri(video));
        assertTrue(isMediaStoreNonVideoUri(image));
        // Only the path segment "video" makes a video URI, so "videos" counts as non-video; other
        // authorities are not media store URIs, and null is rejected.
        assertTrue(isMediaStoreNonVideoUri(Uri.parse("content://media/external/videos/1")));
        assertFalse(isMediaStoreUri(Uri.parse("content://downloads/video/1")));
        assertFalse(isMediaStoreVideoUri(null));
    }

    @Test
    public void allocation() throws Exception {
        assertEquals(0, ((Five) newInstanceWithoutConstructor(Five.class)).n);
        Exception e = assertThrows(Exception.class, () -> newInstanceWithoutConstructor(Runnable.class));
        assertEquals("Cannot allocate interface java.lang.Runnable", e.getMessage());
        // Both an interface and LibGlideModule are expected to fail allocation with an exception.
        assertThrows(Exception.class, () -> newInstanceWithoutConstructor(LibGlideModule.class));
    }

    @Test
    public void analytics() {
        // The analytics agent counts events in static fields, so the test compares against the
        // count before it starts; a null context is skipped and adds nothing.
        int count = MobclickAgent.eventCount;
        logEvent(null, "skipped");
        logEvent(RuntimeEnvironment.getApplication(), "mode_applied");
        assertEquals(count + 1, MobclickAgent.eventCount);
        assertEquals("mode_applied", MobclickAgent.lastEvent);
    }
}
