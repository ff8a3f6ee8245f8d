/*
 * Value type holding one color int per corner, with equality and hashing over all four fields; the
 * one-argument constructor gives every corner the same color.
 */
package app.util;

public final class CornerColors {

    public final int topLeft;
    public final int bottomLeft;
    public final int topRight;
    /**
     * Unlike the other corners, bottomRight can be reassigned, and doing so changes equals and
     * hashCode, so an instance must not change while it is a key in a hash-based collection.
     */
    public       int bottomRight;

    public CornerColors(int color) {
        this.topLeft = color;
        this.bottomLeft = color;
        this.topRight = color;
        this.bottomRight = color;
    }

    /**
     * Arguments are ordered top-left, bottom-left, top-right, bottom-right: the left column before
     * the right, not clockwise.
     */
    public CornerColors(int topLeft, int bottomLeft, int topRight, int bottomRight) {
        this.topLeft = topLeft;
        this.bottomLeft = bottomLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
    }

    /**
     * Two instances are equal only when all four corner ints match exactly.
     */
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

    public final int hashCode() {
        // Uses a 31-multiplier combination in field order, and overflow wraps silently; all
        // corners 1 gives ((32·31+1)·31)+1 = 30784.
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
