/*
 * Has the holder send its values into the given producer scope.
 */
package app.flow.operators

import kotlinx.coroutines.channels.ProducerScope

internal suspend fun flowReceiveLambda(holder: ApplicationEntryPoint, value: ProducerScope<Any?>) {
    holder.collectTo(value)
}
