/*
 * Static forwarders to i_2 for Java callers. Two checks take the parameter name or the guarded
 * expression first, and areEqual returns whatever i_2.e answers.
 */
package kotlinutil;

import yc.i_2;

/** Kotlin's Intrinsics under the name the decompiled callers use (name or expression first). */
public final class Intrinsics {
    public static void checkNotNullParameter(String name, Object value) { i_2.p(name, value); }
    public static void checkNotNullExpressionValue(String expression, Object value) { i_2.o(expression, value); }
    public static boolean areEqual(Object first, Object second) { return i_2.e(first, second); }
}
