/*
 * Adapts a suspend lambda to the Function2 shape that a coroutine launch takes. invoke ignores the
 * scope, starts the block on the given continuation and returns either the block's result or the
 * suspended marker.
 */
package app.datatasks

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * A suspend block that decompiled Java call sites construct as a class and launch (as the
 * coroutine's CoroutineScope block); the task classes pass their top-level function's call.
 */
open class SuspendBlock(private val block: suspend () -> Unit) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        block.startCoroutineUninterceptedOrReturn(completion)
}
