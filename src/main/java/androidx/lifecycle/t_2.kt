package androidx.lifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.withContext

class t_2(@JvmField val v: s0_2) : suspend (ProducerScope<Any?>) -> Unit {
        override suspend fun invoke(scope: ProducerScope<Any?>) {
            // The observer forwards into the producer scope; it is attached on the main thread
            // before waiting.
            val observer = p_2(0, scope)
            // withContext suspends until q_2 finishes, so registration completes before awaitClose
            // starts waiting.
            withContext(Dispatchers.Main.immediate, q_2(v, observer))
            // Runs on close of the channel, handing the observer back on the main thread.
            scope.awaitClose(s_2(v, 0, observer))
        }
    }
