/*
 * Static null checks that take the name first and the value second. They pass both to yc.i_2,
 * which calls Kotlin's Intrinsics in its value-first order.
 */
package util;

import yc.i_2;

/** Kotlin's Intrinsics null checks under the name the decompiled callers use (name first). */
public final class Checks {
    private Checks() {
    }

    public static void checkNotNullParameter(String name, Object value) { i_2.p(name, value); }

    public static void checkNotNullExpressionValue(String expression, Object value) { i_2.o(expression, value); }
}
