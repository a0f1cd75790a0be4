/*
 * Downloads a book's EPUB in a background WorkManager job and imports it into the local database.
 * The worker either promotes an existing temporary EPUB or streams a fresh one from the API into
 * the cache directory. It reports progress through WorkManager progress data and a foreground
 * notification. It then opens the file with a decrypting reader to read layout and metadata,
 * stores the book, and adds the remote highlights and bookmarks under the new row id.
 * `createForegroundInfo` must run before any progress update can appear, because it supplies the
 * shared `progressBuilder` that `updateProgress` reuses.
 */
package com.alrevik.ekitapyurdu.worker

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.workDataOf
import com.google.firebase.installations.FirebaseInstallations
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.data.dao.Dao
import com.alrevik.ekitapyurdu.data.model.Book
import com.alrevik.ekitapyurdu.network.model.toBook
import com.alrevik.ekitapyurdu.network.model.toBookmark
import com.alrevik.ekitapyurdu.network.model.toHighlight
import app.goal.ui.GoalCacheState
import decryption.EpubDecryptor
import app.reader.ReaderDocument
import io.sentry.hints.DecryptionHints
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import app.repository.BookSyncRepository
import app.remote.SuccessResult
import app.store.AppStore as StoreUtils
import util.DimensionUtils
import java.io.File
import java.io.FileOutputStream
import worker.coroutines.doDownloadWork
import worker.coroutines.downloadCoverImage

class DownloadWorker(
    appContext: Context,
    workParams: WorkerParameters,
    internal val ePubRepo: BookSyncRepository,
    internal val dao: Dao
) : CoroutineWorker(appContext, workParams) {


    //<editor-fold desc="Variables">
    internal var statusText: String = ""
    /**
     * Used as the notification id for foreground, progress and result notifications, and also
     * passed into every stored book, highlight and bookmark.
     */
    internal var notificationId = 0
    internal var timestamp = 0L
    /**
     * Names both the cache files (`temp-<bookId>.epub`, `<bookId>.epub`) and the book requested
     * from the API.
     */
    internal var bookId: String = ""
    internal val notificationManager =
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Stays null until `createForegroundInfo` runs, so `updateProgress` does nothing before then.
     */
    private var progressBuilder: NotificationCompat.Builder? = null
    //</editor-fold>

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // All the work runs on the IO dispatcher, so the blocking file and network calls below do
        // not hold up the main thread.
        doDownloadWork(this)
    }

    //<editor-fold desc="Util Methods">
    internal suspend fun DownloadWorker.syncBookData(epubPath: String): Long {
        // Any result other than `SuccessResult` throws an exception, so nothing is written to the
        // database for a book whose info could not be fetched.
        val bookResponse = when (val bookResponse = ePubRepo.fetchBookInfo(bookId)) {
            is SuccessResult -> bookResponse.value
            else -> throw Exception("Kitap bilgisi alınamadı.")
        }
        val bookData = bookResponse.book.toBook()
        // The book row is inserted first because highlights and bookmarks need its generated id;
        // highlights take it as an `Int`, bookmarks as a `Long`.
        val id = importBook(bookData, epubPath)
        val remoteHighlights = bookResponse.highlights.map { it.toHighlight(id.toInt(), notificationId) }
        ePubRepo.dao.insertHighlights(*remoteHighlights.toTypedArray())

        val remoteBookMarks = bookResponse.bookMarks.map { it.toBookmark(id, notificationId) }
        ePubRepo.dao.insertBookmarks(*remoteBookMarks.toTypedArray())
        return id
    }

    internal suspend fun DownloadWorker.downloadEpub(): String? {
        val file = File("${GoalCacheState.cacheDirPath}/temp-${bookId}.epub")
        // A leftover `temp-<bookId>.epub` is reused instead of being downloaded again.
        return if (file.exists()) {
            val newFile = File("${GoalCacheState.cacheDirPath}/${bookId}.epub")
            val isSuccessfullyRenamed = file.renameTo(newFile)
            // The extracted `temp-<bookId>` directory is removed whether or not the rename
            // succeeded.
            File("${GoalCacheState.cacheDirPath}/temp-${bookId}").run { if (isDirectory) deleteRecursively() }
            if (isSuccessfullyRenamed) newFile.path else throw Exception("Geçici ile dosya değiştirilemedi.")
        } else {
            val deviceId = FirebaseInstallations.getInstance().id.await()
            // Both the preferences and the cipher must be set before the stored user id can be
            // read, otherwise the method throws.
            if (StoreUtils.preferences == null || StoreUtils.cipher == null) {
                throw Exception("StoreUtils has not initilaized")
            }
            val savedUserId = StoreUtils.preferences?.getString("user_id2", "")
            val cipher = StoreUtils.cipher
            // The saved user id is stored encrypted and is decrypted here; it falls back to an
            // empty string if the value is missing.
            val userId = if (savedUserId != null && cipher != null) cipher.decryptString(savedUserId) else ""

            val response = ePubRepo.api.getEpub(
                deviceId,
                userId,
                bookId,
                DimensionUtils.createRequestHash(deviceId, userId, bookId),
                false
            )

            // A failed write yields null instead of an exception
            runCatching {
                val epubFile = File("${GoalCacheState.cacheDirPath}/${bookId}.epub")
                val epubFileSize = response.contentLength()
                val responseSource = response.source().inputStream()
                FileOutputStream(epubFile).use { outputStream ->
                    var totalBytesRead = 0
                    // The body is copied in 1024-byte chunks until `read` returns -1.
                    val data = ByteArray(1024)

                    var bytesRead = responseSource.read(data)
                    while (bytesRead >= 0) {
                        outputStream.write(data, 0, bytesRead)
                        totalBytesRead += bytesRead
                        bytesRead = responseSource.read(data)
                        // The percentage uses the total written so far, computed in `Long` so that
                        // large byte counts do not overflow before the division.
                        val percentage = (totalBytesRead * 100L / epubFileSize).toInt()
                        // Progress is posted only at multiples of 28 or at 100, i.e. 0, 28, 56, 84
                        // and 100, which limits how often notifications are redrawn.
                        if (percentage % 28 == 0 || percentage == 100) {
                            val progressData =
                                workDataOf("percentage" to percentage)
                            setProgress(progressData)
                            updateProgress(percentage)
                        }
                    }
                }
                // The final file path is returned only when the whole stream was copied; any
                // exception inside the block turns the result into null.
                epubFile.path
            }.getOrNull()
        }
    }

    private fun DownloadWorker.updateProgress(percentage: Int) {
        progressBuilder?.also { builder ->
            val title = inputData.getString("BOOK_NAME") ?: ""
            // The text reads as the localized downloading string, then " - <BOOK_NAME>", then "
            // <percentage>%"; a missing name leaves an empty title.
            builder.setContentText(
                applicationContext.getString(R.string.downloading_book).plus(" - $title")
                    .plus(" $percentage%")
            )
            builder.setProgress(100, percentage, false)
            val downloadNotification = builder.build()
            // Reusing `notificationId` replaces the foreground notification in place instead of
            // adding a second one.
            notificationManager.notify(notificationId, downloadNotification)
        }
    }

    internal fun createErrorNotification(errorMessage: String): Notification {
        val downloadProcessMsg = applicationContext.getString(R.string.download_process)
        // An empty message falls back to the generic download-failure string, and the current
        // `statusText` is always appended.
        val error = if (errorMessage.isEmpty()) applicationContext.getString(R.string.download_fail) else errorMessage

        return NotificationCompat.Builder(applicationContext, "1").run {
            setContentTitle(downloadProcessMsg)
            setTicker(error)
            setContentText("$error - $statusText")
            setSmallIcon(android.R.drawable.stat_notify_error)
            build()
        }

    }

    private suspend fun DownloadWorker.importBook(book: Book, epubFilePath: String): Long {
        // The base name is the text before the first dot of the last path segment, e.g.
        // "/cache/123.epub" gives "123".
        val name = epubFilePath.split("/").last().split(".").first()
        val baseDirectory = GoalCacheState.cacheDirPath
        val imgPath = "${GoalCacheState.tempDirPath}/${name}.jpg"
        val deviceId = FirebaseInstallations.getInstance().id.await()
        val fileName = "${name}.epub"
        val bookId2 = bookId
        // The decryptor reports its progress through the same notification that the download uses.
        val onProgress = { percentage: Int -> updateProgress(percentage) }

        val document = runCatching {
            val decryptor = EpubDecryptor()
            // The decryptor is given the reader's book object, the book id and the device id
            // before `open` runs, because opening the document loads through it.
            decryptor.progressListener = { onProgress(it) }
            val readerDocument = ReaderDocument(applicationContext)
            readerDocument.fileName = fileName
            readerDocument.baseDirectory = baseDirectory
            readerDocument.loader = decryptor
            decryptor.book = readerDocument.book
            decryptor.hints = DecryptionHints()
            decryptor.bookId = bookId2
            decryptor.deviceId = deviceId
            readerDocument.loader?.let { loader ->
                readerDocument.open(
                    readerDocument.fileName,
                    readerDocument.baseDirectory,
                    loader,
                    readerDocument.readerSettings,
                    readerDocument.readerListener
                )
            }
            readerDocument
        }.getOrNull() ?: throw Exception("Kitap Epub bilgisi çıkartılamadı.")

        // Title, author, type, date, language, read state and position come from the server copy;
        // publisher, subject and fixed-layout come from the opened EPUB; the size comes from the
        // file on disk.
        val importedBook = Book(
            book.title, book.author, document.publisher, document.subject, book.type, book.date, book.language,
            "${name}.epub", "${baseDirectory}/${name}.epub", imgPath, bookId, notificationId,
            book.isRead, book.isFinished, false, "", book.position, document.isFixedLayout, false, true,
            File(epubFilePath).length().toInt(), 0, false, false, 0, 0, "", 0
        )

        withContext(Dispatchers.IO) {
            // The cover is fetched before the insert, and its path points into the temp directory
            // under the same base name.
            downloadCoverImage(book, name)
        }

        return ePubRepo.dao.insertBook(importedBook)
    }

    //==============================================================================//

    internal companion object {
        /**
         * Builds the completion notification on channel "1"; the parameter is the worker itself
         * and is used only for its application context.
         */
        internal fun createCompletedNotification(context: DownloadWorker): Notification {
            val title = context.applicationContext.getString(R.string.download_process)
            val downloadFinishMsg = context.applicationContext.getString(R.string.download_completed)

            return NotificationCompat.Builder(
                context.applicationContext, "1"
            ).run {
                setContentTitle(title)
                setTicker(downloadFinishMsg)
                setContentText(downloadFinishMsg)
                setSmallIcon(android.R.drawable.stat_sys_download_done)
                val downloadCompletedNotification = build()
                downloadCompletedNotification
            }
        }

        internal fun DownloadWorker.createForegroundInfo(notificationMsg: String): ForegroundInfo {
            // The intent targets WorkManager's foreground service with a cancel action and the
            // work id, so the notification's cancel button stops this job.
            val intent = Intent(applicationContext, SystemForegroundService::class.java).apply {
                action = "ACTION_CANCEL_WORK"
                data = Uri.parse("workspec://$id")
                putExtra("KEY_WORKSPEC_ID", id.toString())
            }
            // Android 12 and above require a mutability flag on pending intents, so
            // `FLAG_IMMUTABLE` is added only there.
            val pendingIntentFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else
                PendingIntent.FLAG_UPDATE_CURRENT
            val intentCancel =
                PendingIntent.getService(applicationContext, 0, intent, pendingIntentFlag)
            val title = applicationContext.getString(R.string.download_process)
            val cancel = applicationContext.getString(R.string.cancel)


            val builder = NotificationCompat.Builder(
                applicationContext, "1"
            )
            builder.setContentTitle(title)
            builder.setTicker(title)
            // Only the first post of this notification alerts the user, so later progress updates
            // stay silent.
            builder.setOnlyAlertOnce(true)
            builder.setContentText(notificationMsg)
            builder.setSmallIcon(android.R.drawable.stat_sys_download)
            builder.setOngoing(true)
            builder.setProgress(100, 0, false)
            builder.addAction(android.R.drawable.ic_delete, cancel, intentCancel)

            // Stores the builder for reuse by `updateProgress`, so any change made here also shows
            // in later progress notifications.
            progressBuilder = builder

            val downloadingNotification = builder.build()
            return ForegroundInfo(notificationId, downloadingNotification)
        }
    }
    //</editor-fold>
}
