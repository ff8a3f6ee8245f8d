/*
 * Mutable pairing of a drawable icon with its text label, both null until set.
 */
package app.battery.model;

import android.graphics.drawable.Drawable;

public final class IconInfo {

    private Drawable icon;
    private String   label;

    public final Drawable getIcon() {
        return this.icon;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setIcon(Drawable drawable) {
        this.icon = drawable;
    }

    public final void setLabel(String str) {
        this.label = str;
    }
}
