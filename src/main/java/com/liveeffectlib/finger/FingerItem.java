/*
 * An immutable value holder, though frames keeps the caller's array itself, so later changes to
 * that array show through.
 */
package com.liveeffectlib.finger;

public class FingerItem {
    public final int index;
    public final int y;
    public final String label;
    public final int[] frames;

    public FingerItem(int index, int y, String label, int[] frames) {
        this.index = index;
        this.y = y;
        this.label = label;
        this.frames = frames;
    }
}
