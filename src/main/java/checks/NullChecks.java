/*
 * Static forwarders that keep the name-first argument order and pass both arguments unchanged to
 * the yc.i_2 methods.
 */
package checks;

/** Kotlin's Intrinsics null checks under the name the reader's decompiled callers use (name first). */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkExpression(String expression, Object value) { yc.i_2.o(expression, value); }

    public static void throwUninitialized(String propertyName) { yc.i_2.V(propertyName); }
}
