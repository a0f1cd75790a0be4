package util;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's EmptyList under the name the decompiled callers use. */
public final class EmptyLists {
    public static final List INSTANCE = CollectionsKt.emptyList();
}
