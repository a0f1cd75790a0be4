package app.datatasks

import kotlinx.coroutines.channels.SendChannel

/** The tasks' `emit` on the view models' event channels: Channel.send. */
suspend fun <E> SendChannel<E>.emit(element: E) = send(element)
