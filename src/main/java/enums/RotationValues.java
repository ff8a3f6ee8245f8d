/*
 * Builds code arrays. An n of 4 gives {1, 2, 3, 4}, an n of 0 gives an empty array, and a negative
 * n throws NegativeArraySizeException.
 */
package enums;

public final class RotationValues {

    /**
     * The codes 1 to n, in order.
     */
    public static int[] values(int n) {
        int[] codes = new int[n];
        for (int i = 0; i < n; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }
}
