/*
 * Identity hash for rotation codes, with no mixing of bits.
 */
package rotation;

public final class RotationValues {

    // The code is its own hash, so equal codes hash equal.
    public static int hashOf(int code) {
        return code;
    }
}
