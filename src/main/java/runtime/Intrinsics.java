/*
 * Names Kotlin's null and equality checks for Java callers. They take the name or expression first
 * and pass it second, and launch is forwarded to i_2.G.
 */
package runtime;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** Kotlin's Intrinsics and launch under the names the decompiled callers use (name first), as yc.i_2. */
public final class Intrinsics {
    /**
     * Null-aware: two nulls are equal.
     */
    public static boolean e(Object first, Object second) { return kotlin.jvm.internal.Intrinsics.areEqual(first, second); }
    /**
     * Kotlin's order is value first, so the arguments are swapped here; it throws when value is
     * null.
     */
    public static void p(String name, Object value) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name); }
    public static void o(String expression, Object value) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void checkNotNullParameter(String name, Object value) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name); }
    public static void checkNotNullExpressionValue(String expression, Object value) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression); }
    /**
     * Always throws, naming the lateinit property that was read before it was set.
     */
    public static void throwUninitializedPropertyAccessException(String name) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name); }
    /**
     * start and mask go through unchanged.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) { return yc.i_2.G(scope, context, start, block, mask); }
}
