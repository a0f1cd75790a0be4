/*
 * The one place where the name-first helpers meet Kotlin's Intrinsics, whose checks take the value
 * first; p and o swap the order back. A failing check throws as Intrinsics does, with the name in
 * the message.
 */
package yc;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Kotlin's Intrinsics and launch, under the names the decompiled callers use (name first). */
public final class i_2 {
    public static boolean e(Object first, Object second) { return Intrinsics.areEqual(first, second); }
    public static void p(String name, Object value) { Intrinsics.checkNotNullParameter(value, name); }
    public static void o(String expression, Object value) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void k(Object value) { Intrinsics.checkNotNull(value); }
    public static void V(String name) { Intrinsics.throwUninitializedPropertyAccessException(name); }
    /**
     * Plain concatenation: "page " with 3 gives "page 3", and a null value appends "null".
     */
    public static String T(String prefix, Object value) { return prefix + value; }
    /**
     * A null context becomes EmptyCoroutineContext. The coroutine always starts with
     * CoroutineStart.DEFAULT, whatever start and mask hold.
     */
    public static Job G(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) { return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block); }
}
