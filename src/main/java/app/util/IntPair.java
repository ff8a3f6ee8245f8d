/*
 * Immutable pair of ints with value equality on both parts; IoDateUtils.buildKey turns one into a
 * "first:second" string.
 */
package app.util;

import androidx.annotation.Nullable;

public final class IntPair {
    private final int second;
    private final int first;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public final int getSecond() {
        return this.second;
    }

    public final int getFirst() {
        return this.first;
    }

    /**
     * Equal only to another IntPair whose first and second both match.
     */
    public final boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof IntPair) {
                IntPair intPair = (IntPair) obj;
                return ((intPair.first == this.first) && (intPair.second == this.second));
            }
            return false;
        }
        return true;
    }

    /**
     * first adds first·31; second adds 0 when it is 0 and otherwise RotationValues.hashOf's
     * result, so equal pairs hash alike.
     */
    public final int hashCode() {
        int hashCode = this.first * 31;
        return hashCode + (this.second != 0 ? rotation.RotationValues.hashOf(this.second) : 0);
    }
}
