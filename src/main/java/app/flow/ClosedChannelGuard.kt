/*
 * Passes each collected value to a PagingEventSink: mode 0 submits it as PagedContent, and any
 * other mode sends it as a PagingEvent, dropping it if the channel has closed.
 */
package app.flow

import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.FlowCollector

class ClosedChannelGuard(
    @JvmField val delegate: PagingEventSink,
    @JvmField val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> delegate.submit(value as PagedContent)
            else -> {
                val cause = value as PagingEvent
                try {
                    delegate.send(cause)
                } catch (e: ClosedSendChannelException) {
                    // ignore
                }
            }
        }
    }
}
