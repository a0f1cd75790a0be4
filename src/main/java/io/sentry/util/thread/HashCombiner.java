/*
 * Both forward to a_2 and compute (hash + the value's hash code) × factor, with null as 0. They
 * differ only in the parameter type they accept.
 */
package io.sentry.util.thread;

/** The hashCode steps of Kotlin data classes under the names the decompiled callers use. */
public final class HashCombiner {
    public static int combineList(Object value, int hash, int factor) { return a_2.e(value, hash, factor); }
    public static int combineString(String value, int hash, int factor) { return a_2.d(value, hash, factor); }
}
