/*
 * d fills 1..count in order, so d(3) gives {1, 2, 3}; count 0 gives an empty array, and a negative
 * count throws NegativeArraySizeException.
 */
package u;

/** R8's shared helper of unboxed enums, under the name the decompiled callers use: values() of an enum of count constants (ordinal + 1 each). */
public final class h_2 {
    public static int[] d(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) values[i] = i + 1;
        return values;
    }
}
