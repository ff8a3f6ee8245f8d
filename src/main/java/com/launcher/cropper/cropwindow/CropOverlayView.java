/*
 * Holds one mutable, process-wide flag that prioritizeEdges() reads; any code can also set
 * sPrioritizeEdges directly.
 */
package com.launcher.cropper.cropwindow;

public final class CropOverlayView {
    // When true, edges inside the crop window are hit-tested before the center.
    public static boolean sPrioritizeEdges = true;

    public static boolean prioritizeEdges() {
        return sPrioritizeEdges;
    }
}
