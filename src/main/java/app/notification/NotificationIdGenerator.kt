/*
 * For a non-negative seed, next gives a random id from seed + 1 to Int.MAX_VALUE - 1.
 */
package app.notification

import kotlin.random.Random

/** Ids for one-off notifications (the download errors), so that each posts as its own notification. */
class NotificationIdGenerator(private val seed: Int) {
    fun next(): Int = seed + Random.nextInt(1, Int.MAX_VALUE - seed)
}
