/*
 * Exposes Dispatchers.IO, the pool for blocking calls, under one shared name.
 */
package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher the reader's database and navigation work runs on. */
object AppDispatchers {
    @JvmField
    val background: CoroutineDispatcher = Dispatchers.IO
}
