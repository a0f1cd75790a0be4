/*
 * clear suspends its caller until AppInitializer.runInBackground resumes the passed continuation,
 * or returns at once if that call gives back anything other than the suspension marker.
 */
package app.goal.ui

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The files the signed-in user has on this device. Logout clears them before the database:
 * the downloaded books in the cache folder (its fonts stay) and the covers in the temp folder,
 * as AppInitializer.runInBackground does on the IO dispatcher.
 */
object GoalStore {
    suspend fun clear() {
        suspendCoroutineUninterceptedOrReturn<Any?> { AppInitializer.runInBackground(it) }
    }
}
