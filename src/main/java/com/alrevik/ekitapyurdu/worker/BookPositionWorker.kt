/*
 * Background WorkManager job that runs the book position work on the IO dispatcher.
 */
package com.alrevik.ekitapyurdu.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repository.BookSyncRepository
import worker.coroutines.doBookPositionWork

class BookPositionWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    val repository: BookSyncRepository
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // Whatever Result this returns becomes the job's outcome.
        doBookPositionWork()
    }
}
