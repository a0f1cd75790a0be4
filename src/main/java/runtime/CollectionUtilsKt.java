/*
 * Static forwarders to Kotlin collection functions; joinToString rebuilds Kotlin's default
 * arguments from a bit mask.
 */
package runtime;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Forwarders for the Kotlin collection helpers the decompiled code calls under this name. */
public final class CollectionUtilsKt {
    private CollectionUtilsKt() {
    }

    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** joinToString with Kotlin's default-argument mask: a set bit takes that argument's default. */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Object transform, int mask) {
        // Bit 1 defaults the separator, 2 the prefix, 4 the postfix and 32 the transform; limit
        // and truncated are always -1 and "...". E.g. mask 38 on [1, 2] with separator "; " gives
        // "1; 2".
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : (Function1) transform);
    }
}
