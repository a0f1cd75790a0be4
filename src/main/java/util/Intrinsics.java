/*
 * areEqual forwards to yc.i_2.e, which compares null-safely, so two nulls are equal.
 */
package util;

import yc.i_2;

/** Kotlin's Intrinsics.areEqual under the name the decompiled callers use. */
public final class Intrinsics {
    public static boolean areEqual(Object first, Object second) { return i_2.e(first, second); }
}
