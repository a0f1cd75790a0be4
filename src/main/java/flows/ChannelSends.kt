/*
 * Gives Java code a plain static call that offers an element to a channel without suspending.
 */
@file:JvmName("ChannelSends")

package flows

import kotlinx.coroutines.channels.SendChannel

/** SendChannel.trySend for Java callers (its JVM name is mangled, as it returns a value class). */
fun trySend(channel: SendChannel<Any?>, element: Any?) {
    // The ChannelResult is dropped, so an element refused by a full or closed channel is lost
    // without an exception.
    channel.trySend(element)
}
