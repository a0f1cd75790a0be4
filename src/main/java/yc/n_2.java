package yc;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection extensions (CollectionsKt) under the name the decompiled callers use. */
public final class n_2 {
    public static Object E(List list) { return CollectionsKt.first(list); }
    public static List U(Iterable items) { return CollectionsKt.toList(items); }
}
