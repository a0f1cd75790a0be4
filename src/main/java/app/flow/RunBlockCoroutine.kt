package app.flow

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope

/**
 * Runs [block] with [channel] inside a new coroutine scope and then closes
 * the channel, passing on the failure as the close cause if the block threw.
 *
 * @param channel The channel that is closed once the block has finished.
 * @param block   The suspendable work to execute.
 */
class RunBlockCoroutine(
    private val channel: Channel<Any?>,
    private val block: suspend (Channel<Any?>) -> Unit
) {

    suspend fun run() {
        try {
            // coroutineScope waits for every child launched by block, so the channel closes only
            // after all of them finish.
            coroutineScope {
                block(channel)
            }
            channel.close()
        } catch (e: Throwable) {
            // A failure becomes the close cause, so receivers see the exception instead of a
            // normal end; it is not rethrown here.
            channel.close(e)
        }
    }
}
