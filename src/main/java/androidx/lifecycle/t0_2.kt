/*
 * Suspend block that calls m on t's a, then passes u to its k.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

class t0_2(@JvmField val t: u0_2, @JvmField val u: Any?) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            t.a.m()
            t.a.k(u)
        }
    }
