/*
 * Abstract root whose registerComponents does nothing, so subclasses override it only to add
 * components to Glide's Registry.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

public abstract class BaseGlideModule {

  @SuppressWarnings("unused")
  public void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.Glide glide,
      @NonNull Registry registry) {}
}
