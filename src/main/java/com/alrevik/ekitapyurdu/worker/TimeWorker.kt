/*
 * Runs the shared doTimeWork routine inside a WorkManager coroutine worker on the IO dispatcher
 * and returns its Result to WorkManager.
 */
package com.alrevik.ekitapyurdu.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dispatchers.AppDispatchers
import kotlinx.coroutines.withContext
import app.repository.BookSyncRepository
import worker.coroutines.doTimeWork

class TimeWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    val repository: BookSyncRepository
) :
    CoroutineWorker(appContext, workerParams) {

    /**
     * doTimeWork is called with this worker as receiver.
     */
    override suspend fun doWork(): Result = withContext(AppDispatchers.io) {
        doTimeWork()
    }
}
