/*
 * Gives three static checks readable names. Each passes its arguments unchanged to i_2, with the
 * name or expression first.
 */
package runtime;

import yc.i_2;

/** Kotlin's Intrinsics under the names the decompiled callers use (name first). */
public final class Checks {
    public static boolean areEqual(Object first, Object second) { return i_2.e(first, second); }
    public static void checkParameter(String name, Object value) { i_2.p(name, value); }
    public static void checkValue(String expression, Object value) { i_2.o(expression, value); }
}
