/*
 * Pushes unsynced local book states, highlights, bookmarks and reading times to the server in one
 * request, then pulls remote changes newer than a stored timestamp. doWork runs pushLocalChanges
 * on the IO dispatcher. After a successful push, or when nothing is pending, control passes to
 * fetchRemoteUpdates. A failed push or pull returns retry so WorkManager reschedules the work. The
 * timestamp kept in StoreUtils carries the pull position from one run to the next.
 */
package com.alrevik.ekitapyurdu.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.alrevik.ekitapyurdu.data.dao.Dao
import com.alrevik.ekitapyurdu.network.model.BookTimeRequest
import com.alrevik.ekitapyurdu.network.model.BookmarkRequest
import com.alrevik.ekitapyurdu.network.model.GetSyncRequest
import com.alrevik.ekitapyurdu.network.model.HighlightRequest
import com.alrevik.ekitapyurdu.network.model.SyncRequest
import dispatchers.AppDispatchers
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.withContext
import app.remote.SuccessResult
import app.repository.BookSyncRepository
import app.store.AppStore as StoreUtils

class SyncWorker(
    appContext: Context,
    workParams: WorkerParameters,
    private val repo: BookSyncRepository,
    private val dao: Dao
) :
    CoroutineWorker(appContext, workParams) {

    override suspend fun doWork(): Result = withContext(AppDispatchers.io) {
        pushLocalChanges()
    }

    internal suspend fun pushLocalChanges(): Result {
        // These four lists are read once and the same lists are later passed to updateSyncData, so
        // only the rows actually sent are reconciled with the server response.
        val localBooks = dao.getUnsyncedBookStates()
        val localHighlights = dao.getUnsyncedHighlights()
        val localBookmarks = dao.getUnsyncedBookmarks()
        val localTimes = dao.getUnsyncedTimes()

        // With nothing pending, the post is skipped and the run goes straight to the pull.
        if (localBooks.isEmpty() &&
            localHighlights.isEmpty() &&
            localBookmarks.isEmpty() &&
            localTimes.isEmpty()
        ) return fetchRemoteUpdates()

        // Each local highlight is copied field by field into a request; the argument order must
        // match the HighlightRequest constructor.
        val postHighlight = localHighlights.map {
            HighlightRequest(
                it.chapterIndex,
                it.startIndex,
                it.startOffset,
                it.endIndex,
                it.endOffset,
                it.pagePositionInBook,
                it.color,
                it.text,
                it.note,
                it.isNote,
                it.bookServerId,
                it.syncStatus,
                it.highlightServerId
            )
        }

        val postBookmark = localBookmarks.map {
            BookmarkRequest(
                it.bookServerId,
                it.chapterIndex,
                it.pagePositionInChapter,
                it.chapterTitle,
                it.description,
                it.pagePositionInBook,
                it.bookmarkServerId,
                it.createdDate
            )
        }

        val postTime = localTimes.map {
            BookTimeRequest(
                it.bookServerId,
                it.bookServerId,
                it.timeServerId,
                it.openDate,
                it.closeDate,
                it.deviceOs
            )
        }

        // Book states are sent as read from the DAO, while the other three lists are sent as
        // ArrayList copies of the mapped requests.
        val syncRequest = SyncRequest(
            localBooks,
            ArrayList(postHighlight),
            ArrayList(postBookmark),
            ArrayList(postTime)
        )

        // Any non-success result leaves the local rows unsynced and returns retry without
        // attempting the pull.
        return when (val result = repo.postSync(syncRequest)) {
            is SuccessResult -> {
                dao.updateSyncData(
                    response = result.value,
                    books = localBooks,
                    highlights = localHighlights,
                    bookmarks = localBookmarks,
                    times = localTimes
                )

                // The pull starts only after the local rows have been updated with the push
                // response.
                fetchRemoteUpdates()
            }
            else -> {
                Result.retry()
            }
        }
    }

    private suspend fun fetchRemoteUpdates(): Result {
        val lastSyncId = dao.getLastSyncTime().map { it.id }

        // With no last-sync rows there is no pull position, so only the user profile is fetched
        // and the run succeeds; the profile call's result is not checked.
        if (lastSyncId.isEmpty()) {
            repo.fetchUserProfile()
            return Result.success()
        }

        // On failure the store is initialized and the timestamp read again
        val timestamp = try {
            StoreUtils.getTimestamp()
        } catch (e: Throwable) {
            // If the store cannot be initialized, the work fails outright instead of retrying.
            if (!StoreUtils.initialize(applicationContext)) {
                return Result.failure()
            }
            StoreUtils.getTimestamp()
        }

        val request = GetSyncRequest(
            timestamp,
            ArrayList(lastSyncId)
        )

        return when (val result = repo.getSyncData(request)) {
            is SuccessResult -> {
                // Locale.ENGLISH keeps the stored text independent of the device locale; the
                // pattern uses a 24-hour clock.
                val format: Format = SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.ENGLISH)
                val newTimeStamp =
                    format.format(result.value.timeStamp.time)

                // The timestamp is stored after the books are inserted; if insertion throws, the
                // next pull starts from the old timestamp again.
                dao.updateGetSyncData(result.value)
                StoreUtils.storeTimestamp(newTimeStamp)
                Result.success()
            }
            else -> {
                // A failed pull leaves the stored timestamp unchanged, so the next run requests
                // the same range again.
                Result.retry()
            }
        }
    }
}
