/*
 * Runs one book download as a foreground worker. It reads the URL, ids and name from the input,
 * downloads the epub, syncs its data, posts a completion notification and returns the timestamp as
 * "book_id". Any throwable goes to a single catch block, which picks the error notification text.
 * That block then removes the book's database rows and its cached epub and jpg files, and reports
 * failure to ePubRepo. notificationId, bookId, statusText and timestamp are worker fields set
 * here, and the catch block uses whatever values they hold when the failure happens.
 */
package worker.coroutines

import androidx.work.Data
import androidx.work.ListenableWorker.Result
import app.goal.ui.GoalCacheState
import app.notification.NotificationIdGenerator
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.worker.DownloadWorker
import com.alrevik.ekitapyurdu.worker.DownloadWorker.Companion.createCompletedNotification
import com.alrevik.ekitapyurdu.worker.DownloadWorker.Companion.createForegroundInfo
import io.sentry.Sentry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import okhttp3.internal.readBomAsCharset

internal suspend fun DownloadWorker.doDownloadWork(scope: CoroutineScope): Result {
    var errorMessage = ""
    return try {
        val url = inputData.getString("DOWNLOAD_URL")
        this.notificationId = inputData.getInt("BOOK_ID", 0)
        this.bookId = inputData.getString("BOOK_ID2") ?: ""
        this.statusText = inputData.getString("BOOK_NAME") ?: ""
        // A missing URL returns before the worker goes foreground, so no notification or cleanup
        // takes place.
        if (url == null) return Result.failure()
        setForeground(createForegroundInfo(applicationContext.getString(R.string.downloading_book) + "- $statusText"))
        val fileName = downloadEpub()
        // A null file name cancels the given scope and throws, so the cleanup in the catch block
        // runs.
        if (fileName == null) {
            scope.cancel()
            throw Exception("Dosya indirilemedi.")
        }
        // The timestamp from syncBookData serves both as the completion notification id and as the
        // output "book_id".
        this.timestamp = syncBookData(fileName)
        dao.deleteBookByIsbn("$id")
        notificationManager.notify(timestamp.toInt(), createCompletedNotification(this))
        ePubRepo.fetchBookFile(notificationId, true)
        val output = Data.Builder().put("book_id", timestamp).build()
        Result.success(output)
    } catch (e: Throwable) {
        // Cancellations and HTTP errors are not reported here; non-404 HTTP errors are reported
        // further down instead.
        if (e !is java.util.concurrent.CancellationException && e !is retrofit2.HttpException) Sentry.captureException(e)
        // Clears the notifications already shown before the error notification is posted.
        notificationManager.cancelAll()
        if (e is retrofit2.HttpException) {
            if (e.code() == 404) {
                val errorBody = e.response()?.errorBody()
                if (errorBody != null) {
                    // For a 404, the server's error body text becomes the notification message,
                    // decoded with the charset from a BOM if one is present, else the declared
                    // charset, else UTF-8.
                    errorMessage = errorBody.let { body ->
                        val source = body.source()
                        source.use {
                            val charset = body.contentType()?.charset(kotlin.text.Charsets.UTF_8)
                            it.readString(it.readBomAsCharset(charset ?: kotlin.text.Charsets.UTF_8))
                        }
                    }
                }
                notificationManager.notify(NotificationIdGenerator(0).next(), createErrorNotification(errorMessage))
            } else {
                Sentry.captureException(e)
                notificationManager.notify(NotificationIdGenerator(0).next(), createErrorNotification(""))
            }
        } else {
            notificationManager.notify(NotificationIdGenerator(0).next(), createErrorNotification(""))
        }
        dao.deleteBookByIsbn("$id")
        dao.markBookDeleted(timestamp.toInt())
        val cache = java.io.File(GoalCacheState.cacheDirPath + "/" + bookId + ".epub")
        if (cache.exists()) cache.delete()
        val temp = java.io.File(GoalCacheState.tempDirPath + "/" + bookId + ".jpg")
        if (temp.exists()) temp.delete()
        // Passes false where the success path passes true.
        ePubRepo.fetchBookFile(notificationId, false)
        Result.failure()
    }
}
