package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.h_2;

public abstract class BaseGlideModule {

  /**
   * Empty default; subclasses override to register their own components.
   */
  @SuppressWarnings("unused")
  public void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.c glide,
      @NonNull h_2 registry) {}
}
