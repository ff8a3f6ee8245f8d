package com.liblauncher.glide;

import app.glide.AppLevelGlideModule;

// A library module: isAppModule() returns false for its subclasses.
public abstract class LibGlideModule extends AppLevelGlideModule {
}
