package constants;

/**
 * Holds one shared, mutable static int that any code can read or write.
 */
public final class LauncherConstants {
    public static int state;
}
