/*
 * Static forwards to Kotlin's CollectionsKt. E throws NoSuchElementException when the list is
 * empty; U returns the elements in their original order.
 */
package yc;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection helpers (kotlin.collections.CollectionsKt) under the R8-merged name the decompiled callers use. */
public final class n_2 {
    private n_2() {
    }

    /** first: the first element; throws on an empty list. */
    public static <T> T E(List<? extends T> list) { return CollectionsKt.first(list); }

    /** toList: a copy of the elements in their order. */
    public static <T> List<T> U(Iterable<? extends T> iterable) { return CollectionsKt.toList(iterable); }
}
