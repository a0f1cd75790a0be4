/*
 * Gives Java callers static access to Kotlin list builders; the lists come back read-only through
 * List, so adding to them throws UnsupportedOperationException, and l of an empty array gives an
 * empty list.
 */
package d3;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's list helpers (kotlin.collections.CollectionsKt) under the R8-merged name the decompiled callers use. */
public final class a_2 {
    private a_2() {
    }

    /** listOf(element): a one-element list. */
    public static <T> List<T> k(T element) { return CollectionsKt.listOf(element); }

    /** listOf(elements): a list of the array's elements in their order. */
    public static <T> List<T> l(T[] elements) { return CollectionsKt.listOf(elements); }

    /** throwIndexOverflow: the index of a collection walk passed Int.MAX_VALUE. */
    public static void v() { CollectionsKt.throwIndexOverflow(); }
}
