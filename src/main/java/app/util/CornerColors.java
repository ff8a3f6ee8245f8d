package app.util;

/**
 * Fields are final except bottomRight, which is public and mutable.
 */
public final class CornerColors {

    public final int topLeft;
    public final int bottomLeft;
    public final int topRight;
    /**
     * Used by equals and hashCode, so changing it while the object is a hash key changes its hash.
     */
    public       int bottomRight;

    /**
     * Fills all four corners with one color.
     */
    public CornerColors(int i) {
        this.topLeft = i;
        this.bottomLeft = i;
        this.topRight = i;
        this.bottomRight = i;
    }

    /**
     * Order is topLeft, bottomLeft, topRight, bottomRight, not clockwise.
     */
    public CornerColors(int i, int i2, int i3, int i4) {
        this.topLeft = i;
        this.bottomLeft = i2;
        this.topRight = i3;
        this.bottomRight = i4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CornerColors)) {
            return false;
        }
        CornerColors cornerColors = (CornerColors) obj;
        if (!(this.topLeft == cornerColors.topLeft)) {
            return false;
        }
        if (!(this.bottomLeft == cornerColors.bottomLeft)) {
            return false;
        }
        if (!(this.topRight == cornerColors.topRight)) {
            return false;
        }
        return this.bottomRight == cornerColors.bottomRight;
    }

    /**
     * Combines the same four fields as equals, so equal objects hash equal.
     */
    public final int hashCode() {
        return (((((this.topLeft * 31) + this.bottomLeft) * 31) + this.topRight) * 31) + this.bottomRight;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CornerColors(topLeft=");
        sb.append(this.topLeft);
        sb.append(", bottomLeft=");
        sb.append(this.bottomLeft);
        sb.append(", topRight=");
        sb.append(this.topRight);
        sb.append(", mBottomRight=");
        return android.support.v4.media.e.appendToString(sb, this.bottomRight, ")");
    }
}
