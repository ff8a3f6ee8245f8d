/*
 * Module base with an empty applyOptions that counts as an app module unless it is also a
 * LibGlideModule.
 */
package app.glide;

import com.liblauncher.glide.LibGlideModule;

public abstract class AppLevelGlideModule extends BaseGlideModule {

  public void applyOptions() {
  }

  /**
   * Returns false for library modules.
   */
  public boolean isAppModule() {
    return !(this instanceof LibGlideModule);
  }
}
