/*
 * Static helpers with no shared state: touch geometry for a crop window (drag direction, which
 * handle a touch hits, rotating a rect about a pivot), screen and WebView rectangles converted to
 * dp and packed into JSON, a view's visible percentage, class-hierarchy matching by name,
 * media-store URI tests, null-safe emptiness checks, allocating an object without running its
 * constructor, and a guarded analytics call. Most helpers stand alone. getScreenRectJson and
 * getWebViewRectJson both go through pixelsToDp and then createRectJson, getTouchedHandle relies
 * on isWithinTolerance, and newInstanceWithoutConstructor calls checkInstantiable inside each of
 * its allocation attempts.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;

import com.launcher.cropper.cropwindow.CropOverlayView;
import com.umeng.analytics.MobclickAgent;

import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.AbstractMap;
import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommonUtils {

    public static final int ZERO = 0;

    /**
     * Neither allocation path can produce an instance of an interface or abstract class. The
     * exception thrown here lands in the caller's catch, so that attempt counts as failed, and the
     * call ends with "Cannot allocate".
     */
    private static void checkInstantiable(Class<?> cls) {
        if (Modifier.isInterface(cls.getModifiers())) {
            throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: " +
                    cls.getName());
        }
        if (Modifier.isAbstract(cls.getModifiers())) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " +
                    cls.getName());
        }
    }

    /**
     * Eases an input along a saturating curve: 0 gives 0, 0.5 gives 0.75, and 1 gives about 1,
     * because the divisor is just under 2/3; an input of -0.5 yields negative infinity rather than
     * an exception.
     */
    public float applyCurve(float f) {
        return (1.0F - 0.5F / (f + 0.5F)) / 0.6666666F;
    }

    /**
     * Returns the drag direction in degrees clockwise from screen-up, with y growing downward: up
     * 0, right 90, down 180, left 270. Example: from (0,0) to (10,-10) gives 45, and to (10,10)
     * gives 180 - 45 = 135.
     */
    public static float getAngle(float startX, float startY, float x, float y) {
        float diffX = x - startX;
        float diffY = y - startY;

        // A near-zero vertical distance is a sideways drag: right 90, left 270, no move at all 0.
        if (Math.abs(diffY) > 1e-06) {
            // This is the acute angle between the drag and the vertical axis; the sign tests then
            // place it in its quadrant, and a straight upward drag (diffX 0, diffY < 0) falls
            // through to the plain angle, 0.
            float angle = (float) ((180.0d * Math.atan(Math.abs(diffX) / Math.abs(diffY))) / 3.141592653589793d);
            return ((diffY > 0.0f) && (diffX >= 0.0f)) ? 180.0f - angle : ((diffY > 0.0f) && (diffX < 0.0f)) ? angle + 180.0f : ((diffY < 0.0f) && (diffX < 0.0f)) ? 360.0f - angle : angle;
        }
        return diffX > 0.0f ? 90.0f : diffX < 0.0f ? 270.0f : 0.0f;
    }

    /**
     * Throws a plain checked Exception, so callers must declare or catch Exception.
     */
    public static void checkArgument(boolean condition) throws Exception {
        if (!condition) {
            throw new Exception("IllegalArgumentException() - checkArgument condition is false, only true condition is allowed");
        }
    }

    /**
     * Uses the system display density and integer division, so results truncate: at 480 dpi, 300
     * px gives 100 dp and 301 px also gives 100.
     */
    public static int pixelsToDp(int px) {
        return px * 160 / Resources.getSystem().getDisplayMetrics().densityDpi;
    }

    /**
     * Writes each edge plus width, height and x/y copies of left/top; on a JSONException an empty
     * object is returned, so callers never receive null.
     */
    private static JSONObject createRectJson(Rect rect) {
        try {
            JSONObject rectJson = new JSONObject();
            rectJson.put("bottom", rect.bottom);
            rectJson.put("height", rect.height());
            rectJson.put("left", rect.left);
            rectJson.put("right", rect.right);
            rectJson.put("top", rect.top);
            rectJson.put("width", rect.width());
            rectJson.put("x", rect.left);
            rectJson.put("y", rect.top);
            return rectJson;
        } catch (JSONException e) {
            com.taboola.android.utils.e.b("a", "createRectJSON :: " + e.toString());
            return new JSONObject();
        }
    }

    /**
     * Returns null when nothing is hit.
     */
    public static crophandle.CropHandle getTouchedHandle(float touchX, float touchY, float left, float top,
            float right, float bottom, float touchTolerance) {

        // Corners are tested first, in the order top-left, top-right, bottom-left, bottom-right,
        // so a touch within tolerance of two corners of a small window gets the earlier one.
        if (isWithinTolerance(touchX, touchY, left, top, touchTolerance)) {
            return crophandle.CropHandle.TOP_LEFT;
        } else if (isWithinTolerance(touchX, touchY, right, top, touchTolerance)) {
             return crophandle.CropHandle.TOP_RIGHT;
        } else if (isWithinTolerance(touchX, touchY, left, bottom, touchTolerance)) {
            return crophandle.CropHandle.BOTTOM_LEFT;
        } else if (isWithinTolerance(touchX, touchY, right, bottom, touchTolerance)) {
            return crophandle.CropHandle.BOTTOM_RIGHT;
        }

        // Strict comparisons: a touch exactly on an edge line does not count as inside.
        boolean isInsideCropWindow = touchX > left && touchX < right && touchY > top && touchY < bottom;

        // Edges are tested when the touch is outside or edges are prioritized; otherwise any
        // inside touch moves the whole window. Example: window 0..100 on both axes, tolerance 10,
        // touch (50, 5) gives CENTER, or TOP when edges are prioritized; touch (50, -5) gives TOP
        // either way.
        if (!isInsideCropWindow || CropOverlayView.prioritizeEdges()) {

            // Check if touch point is on the actual edges
            boolean isOnTopEdge = touchX > left && touchX < right && Math.abs(touchY - top) <= touchTolerance;
            if (isOnTopEdge) {
                return crophandle.CropHandle.TOP;
            }

            boolean isOnBottomEdge = touchX > left && touchX < right && Math.abs(touchY - bottom) <= touchTolerance;
            if (isOnBottomEdge) {
                return crophandle.CropHandle.BOTTOM;
            }

            boolean isOnLeftEdge = Math.abs(touchX - left) <= touchTolerance && touchY > top && touchY < bottom;
            if (isOnLeftEdge) {
                return crophandle.CropHandle.LEFT;
            }

            boolean isOnRightEdge = Math.abs(touchX - right) <= touchTolerance && touchY > top && touchY < bottom;
            if (isOnRightEdge) {
                return crophandle.CropHandle.RIGHT;
            }

            // An inside touch that missed every edge still moves the window when edges are
            // prioritized.
            if (isInsideCropWindow && CropOverlayView.prioritizeEdges()) {
                return crophandle.CropHandle.CENTER;
            }

            // Outside the window and beyond tolerance of every corner and edge.
            return null;
        }
        return crophandle.CropHandle.CENTER;
    }

    private static boolean isWithinTolerance(float x, float y, float handleX, float handleY,
                                             float touchTolerance) {
        // A square test, not a circle: each axis distance must be at most the tolerance.
        return Math.abs(x - handleX) <= touchTolerance && Math.abs(y - handleY) <= touchTolerance;
    }

    /**
     * The rect is anchored at the origin, so left and top stay 0 and right/bottom carry the screen
     * size in dp.
     */
    public static JSONObject getScreenRectJson() {
        int screenHeight = pixelsToDp(Resources.getSystem().getDisplayMetrics().heightPixels);
        int screenWidth = pixelsToDp(Resources.getSystem().getDisplayMetrics().widthPixels);
        Rect rect = new Rect();
        rect.bottom = screenHeight;
        rect.right = screenWidth;
        return createRectJson(rect);
    }

    /**
     * Each edge is converted separately after adding size to position, so truncation can change
     * the width: at 480 dpi, x 1 and width 299 px give right 100 and left 0, while 299 px alone
     * converts to 99.
     */
    public static JSONObject getWebViewRectJson(WebView webView) {
        Rect rect = new Rect();
        int[] location = new int[2];
        webView.getLocationOnScreen(location);
        rect.right = pixelsToDp(webView.getWidth() + location[0]);
        rect.left = pixelsToDp(location[0]);
        rect.top = pixelsToDp(location[1]);
        rect.bottom = pixelsToDp(location[1] + webView.getHeight());
        return createRectJson(rect);
    }

    /**
     * Returns the visible area as a whole percent of the full area, or -1 when the view is not
     * shown or has no visible part; a 200x100 view with a 200x50 visible rect gives 50.
     */
    public static int getVisiblePercent(View view) {
        if (view.isShown()) {
            Rect rect = new Rect();
            if (view.getGlobalVisibleRect(rect)) {
                int percent = (int) ((((double) (rect.width() * rect.height())) * 100.0d) / ((double) (view.getWidth() * view.getHeight())));
                com.taboola.android.utils.e.a("a", "getVisiblePercent :: " + percent);
                return percent;
            }
        }
        return -1;
    }

    /**
     * Returns true at the first name that matches. For each name it first scans the interfaces
     * declared directly by the class and by each superclass, matching by substring of the
     * interface's toString (so "Runnable" matches "interface java.lang.Runnable"); then it
     * compares the exact class name of the class and each superclass. Interfaces inherited only
     * through other interfaces are not scanned.
     */
    public static boolean isInstanceOf(ViewParent viewParent, String... names) {
        for (String name : names) {
            Class<?> cls;
            boolean found = false;
            try {
                cls = viewParent.getClass();
                Class<?> superclass = cls;
                // Look for a matching interface anywhere in the class hierarchy
                while (superclass != null) {
                    boolean matched = false;
                    for (Class<?> iface : superclass.getInterfaces()) {
                        if (iface != null && iface.toString().contains(name)) {
                            matched = true;
                            break;
                        }
                    }
                    if (matched) {
                        found = true;
                        break;
                    }
                    superclass = superclass.getSuperclass();
                }

                if (!found) {
                    for (Class<?> type = cls; type != null; type = type.getSuperclass()) {
                        if (type.getName().equals(name)) {
                            found = true;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                com.taboola.android.utils.e.c("a", "Exception: ", e);
                continue;
            }
            if (found) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isMediaStoreNonVideoUri(Uri uri) {
        // Both video tests need a content URI whose authority is exactly media, and they look for
        // a whole path segment equal to video, not a substring.
        return isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
    }

    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static boolean isMediaStoreVideoUri(Uri uri) {
        return isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isNullOrEmpty(collection);
    }

    /**
     * Accepts only AbstractMap subclasses, not every Map.
     */
    public static boolean hasEntries(AbstractMap<?, ?> map) {
        return !(map == null || map.isEmpty());
    }

    /**
     * Builds an instance without running any constructor of cls, so its fields hold defaults (0,
     * false, null) instead of initializer values. It first tries Unsafe.allocateInstance, reached
     * by reflection, and only if that leaves null does it try ObjectStreamClass's non-public
     * newInstance. A failure in either attempt is caught, and Exception is thrown only when both
     * fail.
     */
    public static Object newInstanceWithoutConstructor(Class<?> cls) throws Exception {
        Object instance = null;
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Object unsafe = theUnsafe.get(null);
            Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
            checkInstantiable(cls);
            instance = allocateInstance.invoke(unsafe, cls);
        } catch (Exception e) {
            com.taboola.android.utils.e.a("a", "Failed to allocate by using allocateInstance");
        }

        if (instance == null) {
            try {
                Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                getConstructorId.setAccessible(true);
                // Methods are found by name through reflection, so a runtime that lacks them ends
                // up in the catch, and the final throw follows.
                int constructorId = (Integer) getConstructorId.invoke(null, Object.class);

                Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, Integer.TYPE);
                newInstance.setAccessible(true);
                checkInstantiable(cls);
                instance = newInstance.invoke(null, cls, constructorId);
            } catch (Exception e2) {
                com.taboola.android.utils.e.a("a", "Failed to allocate by using newInstance of ObjectStreamClass");
            }
        }

        if (instance != null) {
            return instance;
        }
        throw new Exception("Cannot allocate " + cls);

    }

    /**
     * A null context skips the call, and any Error or Exception from the analytics call is
     * swallowed, so it does not reach the caller.
     */
    public static void logEvent(Context context, String eventId) {
        if (context != null) {
            try {
                MobclickAgent.onEvent(context, eventId);
            } catch (Error e) {
                // analytics failures are ignored
            } catch (Exception e2) {
                // analytics failures are ignored
            }
        }
    }

    /**
     * Offsets the rect so its center rotates by degrees around (pivotX, pivotY); size and axis alignment
     * stay. Center (10, 0) around (0, 0) by 90 moves to (0, 10).
     */
    public static void rotateRect(RectF rect, float pivotX, float pivotY, float degrees) {

        float centerX = rect.centerX();
        float centerY = rect.centerY();

        float sinResult = (float) Math.sin(Math.toRadians(degrees));
        float cosResult = (float) Math.cos(Math.toRadians(degrees));

        float dx = centerX - pivotX;
        float dy = centerY - pivotY;

        // Moves the center to pivot + rotated offset: x' = pivotX + dx·cos − dy·sin, y' = pivotY +
        // dx·sin + dy·cos; with y pointing down, positive degrees turn clockwise on screen.
        rect.offset((dx * cosResult + pivotX) - (dy * sinResult) - centerX,
                (dx * sinResult + (dy * cosResult + pivotY)) - centerY);
    }
}
