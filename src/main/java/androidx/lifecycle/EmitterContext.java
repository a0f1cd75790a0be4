/*
 * Pairs a CoroutineLiveData with a coroutine context whose dispatcher is the main dispatcher's
 * immediate variant.
 */
package androidx.lifecycle;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlinx.coroutines.android.HandlerContext;

import yc.Intrinsics;

public final class EmitterContext {
    public final CoroutineLiveData target;
    public final CoroutineContext coroutineContext;

    public EmitterContext(CoroutineLiveData target, CoroutineContext context) {
        Intrinsics.checkNotNullParameter("target", target);
        Intrinsics.checkNotNullParameter("context", context);

        this.target = target;
        // With plus, the right-hand element replaces any dispatcher already in context; the cast
        // fails if the loaded main dispatcher is not a HandlerContext.
        this.coroutineContext = context.plus(((HandlerContext) MainDispatcherLoader.dispatcher).getImmediate());
    }
}
