/*
 * Exposes the shared false-returning constant function as a function adapter's delegate.
 */
package app.main.flow

import kotlin.jvm.internal.FunctionAdapter

/**
 * Function adapter whose delegate is always [ConstantFunction.FALSE_FUNCTION].
 */
class ConstantFunctionWrapper : FunctionAdapter {
    val function: Function0<Any?> = ConstantFunction.FALSE_FUNCTION

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Every wrapper holds the same delegate, so all instances are equal and share one hash.
        return other is ConstantFunctionWrapper && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
