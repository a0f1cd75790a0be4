/*
 * Static entry points, several names per operation. Null checks, equality and the
 * uninitialized-property error all go through i_2 to Kotlin's Intrinsics, with the name or
 * expression before the value. launch also goes through i_2.G, while withContext calls
 * kotlinx.coroutines directly.
 */
package yc;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** Kotlin's Intrinsics, launch and withContext, under the names the decompiled callers use (name first). */
public final class Intrinsics {
    public static boolean areEqual(Object first, Object second) { return i_2.e(first, second); }
    public static boolean e(Object first, Object second) { return i_2.e(first, second); }
    /**
     * Throws NullPointerException when value is null; no name is available for the message.
     */
    public static void checkNotNull(Object value) { i_2.k(value); }
    public static void checkNotNullParameter(String name, Object value) { i_2.p(name, value); }
    public static void checkParameterIsNotNull(String name, Object value) { i_2.p(name, value); }
    public static void p(String name, Object value) { i_2.p(name, value); }
    public static void checkNotNullExpressionValue(String expression, Object value) { i_2.o(expression, value); }
    public static void checkExpressionValueIsNotNull(String expression, Object value) { i_2.o(expression, value); }
    public static void o(String expression, Object value) { i_2.o(expression, value); }
    /**
     * Always throws UninitializedPropertyAccessException naming the property; it never returns
     * normally.
     */
    public static void throwUninitializedProperty(String name) { i_2.V(name); }
    public static void throwUninitializedPropertyAccessException(String name) { i_2.V(name); }
    /**
     * start and mask pass through to i_2.G, which does not read them.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) { return i_2.G(scope, context, start, block, mask); }
    /**
     * Returns the block's result, or COROUTINE_SUSPENDED when it suspends and later resumes
     * through continuation.
     */
    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) { return BuildersKt.withContext(context, block, continuation); }
}
