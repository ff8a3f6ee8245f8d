/*
 * Mutable record of an app's display label, icon and package name.
 */
package app.battery.model;

import android.graphics.drawable.Drawable;

public final class AppEntry {
	public String label;
	public Drawable icon;
	public String packageName;
}
