package util;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics null checks under the name the decompiled callers use (they pass the name first). */
public final class Checks {
    public static void checkNotNullParameter(String name, Object value) { Intrinsics.checkNotNullParameter(value, name); }
    public static void checkNotNullExpressionValue(String expression, Object value) { Intrinsics.checkNotNullExpressionValue(value, expression); }
}
