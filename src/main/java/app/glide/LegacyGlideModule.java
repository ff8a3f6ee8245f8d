/*
 * Deprecated contract for modules that set options and register components on a Glide instance's
 * Registry.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

@Deprecated
public interface LegacyGlideModule {

  void applyOptions();

  void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.Glide glide, @NonNull Registry registry);
}
