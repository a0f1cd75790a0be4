/*
 * Wraps BookService calls so that most methods return an ApiResult, a list or a Boolean instead of
 * throwing. Each call is gated by isValidResponse, and result is unwrapped with !! only after that
 * check. syncLibrary stores the sorted profile list in the shared GoalCacheState and AppConfig
 * flags and, when the list is empty, prunes local books using fetchBookList and the Dao. Several
 * failure paths call AppInitializer.scheduleSyncWork. refreshBackend has no try block, so its Dao
 * failures reach the caller.
 */
package app.repository

import androidx.core.content.edit
import app.goal.ui.AppConfig
import app.goal.ui.AppInitializer
import app.goal.ui.GoalCacheState
import app.remote.ApiResult
import app.remote.BookService
import app.remote.ErrorResult
import app.remote.SuccessResult
import app.store.AppStore as StoreUtils
import com.alrevik.ekitapyurdu.data.dao.BaseRemoteDataSource
import com.alrevik.ekitapyurdu.data.dao.Dao
import com.alrevik.ekitapyurdu.network.model.ResponseWrapper
import util.ListComparator
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

abstract class BookRemoteDataSource(
    val api: BookService,
    val dao: Dao
) : BaseRemoteDataSource() {

    /** A response is usable when it is not a 404 and carries data. */
    fun isValidResponse(data: ResponseWrapper<*>): Boolean {
        // Only status 404 is rejected; any other status code with a non-null result counts as
        // valid.
        return data.statusCode != 404 && data.result != null
    }

    /**
     * Loads the library, caches it and, when it is empty, syncs the local books
     * with the ordered books from the API.
     */
    suspend fun syncLibrary(): ApiResult<*> {
        return try {
            val wrapper = api.getProfile()
            if (!isValidResponse(wrapper)) {
                return ErrorResult(wrapper.errorMessage)
            }
            // isValidResponse has already ruled out a null result, so the !! cannot fail here; the
            // sorted list is a new list ordered by ListComparator(5).
            val sorted = wrapper.result!!.sortedWith(ListComparator(5))
            GoalCacheState.carouselStateToken = sorted
            // These flags form a chain, so an empty list sets hasCachedProfile,
            // AppConfig.isSubscribed and isPremium all to false together.
            GoalCacheState.hasCachedProfile = sorted.isNotEmpty()
            AppConfig.isSubscribed = GoalCacheState.hasCachedProfile
            GoalCacheState.isPremium = AppConfig.isSubscribed
            // On success this flag stays true; the catch block below resets it to false.
            GoalCacheState.isCarouselAnimating = true

            // Local pruning happens only when the profile list is empty.
            if (!GoalCacheState.hasCachedProfile) {
                // fetchBookList also returns an empty list when the request fails, so a failed
                // fetch leads to the delete-all branch.
                val timelines = fetchBookList(100)
                if (timelines.isEmpty()) {
                    // The block's return value decides whether the coroutine suspends until
                    // runInBackground resumes it or continues at once; dao.deleteAllData runs only
                    // after that.
                    suspendCoroutineUninterceptedOrReturn<Any?> { AppInitializer.runInBackground(it) }
                    dao.deleteAllData()
                } else {
                    // The files, then the rows, of local books absent from the fetched list are
                    // removed; the books in it are kept.
                    suspendCoroutineUninterceptedOrReturn<Any?> { AppInitializer.deleteBooksNotPresent(timelines, it) }
                    dao.deleteAllDataAboutBooksExcept(timelines)
                }
                if (StoreUtils.masterKey == null || StoreUtils.securePreferences == null) {
                    // This exception is caught below, so the caller receives an ErrorResult with
                    // this message and isCarouselAnimating is set to false.
                    throw Exception("StoreUtils has not initilaized")
                }
                StoreUtils.masterKey!!.edit { putBoolean("book_last_read", false) }
            }

            // The sorted list is returned even when it is empty.
            SuccessResult(sorted)
        } catch (t: Throwable) {
            GoalCacheState.isCarouselAnimating = false
            ErrorResult(t.message)
        }
    }

    /**
     * Fetches ordered book entries and maps them to their string ids (bookId2).
     * Returns an empty list on any failure.
     */
    suspend fun fetchBookList(limit: Int): List<String> {
        return try {
            val wrapper = api.getKyOrderBooks(1, limit)
            if (!isValidResponse(wrapper)) {
                emptyList()
            } else {
                // Items are mapped in response order; for example, three items give three id2
                // strings.
                wrapper.result!!.items.map { it.id2 }
            }
        } catch (t: Throwable) {
            emptyList()
        }
    }

    /** Updates the download state of a book. */
    suspend fun fetchBookFile(bookId: Int, clear: Boolean): ApiResult<*> {
        return try {
            val wrapper = api.updateBookDownloadState(bookId, clear)
            if (!isValidResponse(wrapper)) {
                // Both an invalid response and an exception schedule sync work before the
                // ErrorResult is returned.
                AppInitializer.scheduleSyncWork()
                ErrorResult(wrapper.errorMessage)
            } else {
                SuccessResult(wrapper.result!!)
            }
        } catch (t: Throwable) {
            AppInitializer.scheduleSyncWork()
            ErrorResult(t.message)
        }
    }

    /** Sends an empty list of existing books. */
    suspend fun fetchUserProfile(): ApiResult<*> {
        return try {
            val wrapper = api.updateExistBooks(emptyList())
            if (!isValidResponse(wrapper)) {
                // Unlike fetchBookFile, an invalid response here schedules no sync work; only the
                // exception path does.
                ErrorResult(wrapper.errorMessage)
            } else {
                SuccessResult(wrapper.result!!)
            }
        } catch (t: Throwable) {
            AppInitializer.scheduleSyncWork()
            ErrorResult(t.message)
        }
    }

    suspend fun fetchCart(): ApiResult<*> {
        return try {
            val wrapper = api.getPaymentInformation()
            if (!isValidResponse(wrapper)) {
                ErrorResult(wrapper.errorMessage)
            } else {
                SuccessResult(wrapper.result!!)
            }
        } catch (t: Throwable) {
            // No sync work is scheduled on either failure path.
            ErrorResult(t.message)
        }
    }

    /** Deletes the local files of a book and marks it as not downloaded. */
    suspend fun deleteBookFiles(filePath: String, idx: Int, id: Int): Boolean {
        return try {
            // The row is deleted first, so an exception during file cleanup or the API call still
            // leaves the row removed and returns false.
            dao.deleteBook(idx)
            // For filePath "abc" the three targets are cacheDirPath/abc (a directory),
            // tempDirPath/abc.jpg and cacheDirPath/abc.epub.
            val assetsDir = File("${GoalCacheState.cacheDirPath}/$filePath")
            if (assetsDir.exists()) {
                assetsDir.deleteRecursively()
            }
            val coverThumbnail = File("${GoalCacheState.tempDirPath}/$filePath.jpg")
            if (coverThumbnail.exists()) {
                coverThumbnail.delete()
            }
            val archiveFile = File("${GoalCacheState.cacheDirPath}/${filePath}.epub")
            if (archiveFile.exists()) {
                archiveFile.delete()
            }
            // The server update uses id, while the Dao row was deleted by idx.
            val wrapper = api.updateBookDownloadState(id, false)
            if (!isValidResponse(wrapper)) {
                AppInitializer.scheduleSyncWork()
                // False here means the local data is already gone but the server state was not
                // confirmed; sync work is scheduled.
                false
            } else {
                true
            }
        } catch (t: Throwable) {
            false
        }
    }

    suspend fun fetchBookshelf(): ApiResult<*> {
        return try {
            val wrapper = api.getMostReadBooks()
            if (!isValidResponse(wrapper)) {
                ErrorResult(wrapper.errorMessage)
            } else {
                SuccessResult(wrapper.result!!)
            }
        } catch (t: Throwable) {
            ErrorResult(t.message)
        }
    }

    /** Clears the local book tables and resends the existing books. */
    suspend fun refreshBackend() {
        // This uses the same suspend-or-continue pattern as syncLibrary, so both tables are
        // cleared only after runInBackground has run.
        suspendCoroutineUninterceptedOrReturn<Any?> { AppInitializer.runInBackground(it) }
        dao.deleteAllBooks()
        dao.deleteAllTimes()
        // The ApiResult from fetchUserProfile is discarded, so a failure there is not reported to
        // the caller.
        fetchUserProfile()
    }

    suspend fun fetchBookItem(): ApiResult<*> {
        return try {
            // Returns the result of api.cancelMembership wrapped in the usual success or error
            // type.
            val wrapper = api.cancelMembership()
            if (!isValidResponse(wrapper)) {
                ErrorResult(wrapper.errorMessage)
            } else {
                SuccessResult(wrapper.result!!)
            }
        } catch (t: Throwable) {
            ErrorResult(t.message)
        }
    }

    suspend fun fetchBookDetail(): ApiResult<*> {
        return try {
            // Returns the result of api.checkVersion wrapped in the same way.
            val wrapper = api.checkVersion()
            if (!isValidResponse(wrapper)) {
                ErrorResult(wrapper.errorMessage)
            } else {
                SuccessResult(wrapper.result!!)
            }
        } catch (t: Throwable) {
            ErrorResult(t.message)
        }
    }
}
