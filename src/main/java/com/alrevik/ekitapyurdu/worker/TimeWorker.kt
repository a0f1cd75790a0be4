package com.alrevik.ekitapyurdu.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dispatchers.AppDispatchers
import kotlinx.coroutines.withContext
import app.remote.SuccessResult
import app.repository.BookSyncRepository

class TimeWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val repo: BookSyncRepository
) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = withContext(AppDispatchers.io) {
        pushLocalTimes()
    }

    /**
     * Local times are cleared only after the server accepts them; any other result keeps them and
     * asks WorkManager to retry.
     */
    private suspend fun pushLocalTimes(): Result {
        return when (repo.postTimes()) {
            is SuccessResult -> {
                repo.clearLocalTimes()
                Result.success()
            }
            else -> Result.retry()
        }
    }
}
