/*
 * Delegates all the sync work to the worker's pushLocalChanges and returns its result.
 */
package worker.coroutines

import com.alrevik.ekitapyurdu.worker.SyncWorker

internal suspend fun SyncWorker.doSyncWork() = pushLocalChanges()
