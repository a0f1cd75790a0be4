/*
 * Static forwarders to i_2 with readable names; the check methods take the name or expression
 * first.
 */
package runtime;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import yc.i_2;

/** Kotlin's Intrinsics and launch under the names the decompiled callers use (name first). */
public final class RuntimeHelpers {
    public static void checkParameter(String name, Object value) { i_2.p(name, value); }
    public static void checkExpression(String expression, Object value) { i_2.o(expression, value); }
    /**
     * scope, context, start, block and mask all pass through unchanged.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) { return i_2.G(scope, context, start, block, mask); }
}
