package crophandle;

/**
 * Nine positions: four corners, four edges and the centre.
 */
public enum CropHandle {
    TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, LEFT, TOP, RIGHT, BOTTOM, CENTER
}
