/*
 * Checks that an app-level Glide module reports itself as the app module and a library module does
 * not.
 */
package app.glide;

import static org.junit.Assert.*;

import com.liblauncher.glide.LibGlideModule;

import org.junit.Test;

public class GlideModuleTest {

    @Test
    public void appOrLibraryModule() {
        assertTrue(new AppLevelGlideModule() {}.isAppModule());
        assertFalse(new LibGlideModule() {}.isAppModule());
    }
}
