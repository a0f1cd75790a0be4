package com.alrevik.ekitapyurdu.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repository.BookSyncRepository

class BookPositionWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val repo: BookSyncRepository
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val bookId = inputData.getString("book_id") ?: return@withContext Result.failure()
        // A missing position reads as -1 and fails the work; a missing total_pages also defaults
        // to -1 but is still passed on to syncPosition.
        val position = inputData.getInt("position", -1)
        val totalPages = inputData.getInt("total_pages", -1)

        if (position == -1) {
            return@withContext Result.failure()
        }

        repo.syncPosition(bookId, position, totalPages)
        return@withContext Result.success()
    }
}
