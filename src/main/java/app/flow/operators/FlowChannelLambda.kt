/*
 * Emits every element of the channel that the holder produces in the given scope into the
 * collector.
 */
package app.flow.operators

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun flowChannelLambda(scope: CoroutineScope, channel: FlowCollector<Any?>, holder: ApplicationEntryPoint) {
    channel.emitAll(holder.produceChannel(scope))
}
