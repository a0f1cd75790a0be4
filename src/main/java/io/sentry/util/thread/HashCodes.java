/*
 * addHash returns (hash + the value's hash code) × factor through a_2.d, with null counting as 0.
 */
package io.sentry.util.thread;

/** The hashCode step of Kotlin data classes under the name the decompiled callers use. */
public final class HashCodes {
    public static int addHash(String value, int hash, int factor) { return a_2.d(value, hash, factor); }
}
