/*
 * Static steps for hash codes, string building and parameter checks.
 */
package io.sentry.util.thread;

import java.util.Objects;

/** The hashCode and toString steps of Kotlin data classes, outlined by R8 under this name. */
public final class a_2 {
    /**
     * Folds one field into a running hash. With hash 0, value "a" (hash code 97) and factor 31,
     * the result is 3007; a null value adds 0.
     */
    public static int d(String value, int hash, int factor) { return (hash + Objects.hashCode(value)) * factor; }
    public static int e(Object value, int hash, int factor) { return (hash + Objects.hashCode(value)) * factor; }
    /**
     * Uses Java concatenation, so a null third value appears as "null".
     */
    public static String h(String first, String second, Object third) { return first + second + third; }
    /**
     * Appends to the given builder and keeps the change, then returns the builder's whole text,
     * not only the appended part.
     */
    public static String i(StringBuilder builder, Object value, String suffix) { return builder.append(value).append(suffix).toString(); }
    /** Null check of an enum parameter that R8 unboxed to an int (ordinal + 1; 0 stands for null). */
    public static void m(String name, int value) { if (value == 0) throw new NullPointerException("Parameter specified as non-null is null: parameter " + name); }
}
