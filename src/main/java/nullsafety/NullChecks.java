/*
 * Static forwarders for Java callers. Each pair of names runs the same i_2 call, so checkParameter
 * and requireParam can be swapped, and so can checkNotNull and requireNonNull.
 */
package nullsafety;

/** Kotlin's Intrinsics null checks under the name the decompiled callers use (name first). */
public final class NullChecks {
    public static void checkParameter(String name, Object value) { yc.i_2.p(name, value); }
    public static void requireParam(String name, Object value) { yc.i_2.p(name, value); }
    public static void requireValue(String expression, Object value) { yc.i_2.o(expression, value); }
    public static void checkNotNull(Object value) { yc.i_2.k(value); }
    public static void requireNonNull(Object value) { yc.i_2.k(value); }
}
