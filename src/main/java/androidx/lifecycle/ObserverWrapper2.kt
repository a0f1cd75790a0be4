/*
 * Wraps a Kotlin function as an Observer whose equality and hash come from that function. Two
 * wrappers around the same function therefore compare equal, so removing an observer works with a
 * new wrapper instance.
 */
package androidx.lifecycle

import kotlin.jvm.internal.FunctionAdapter

internal class ObserverWrapper2<T>(val f: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = f

    override fun onChanged(t: T) {
        f.invoke(t)
    }

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            f == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = f.hashCode()
}
