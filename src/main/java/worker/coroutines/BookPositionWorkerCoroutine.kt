/*
 * Reads the book ids, the reading position and the temporary-mode flag from the work input, hands
 * them to the repository's savePosition, and then reports success.
 */
package worker.coroutines

import androidx.work.ListenableWorker.Result
import com.alrevik.ekitapyurdu.worker.BookPositionWorker

internal suspend fun BookPositionWorker.doBookPositionWork(): Result {
    val bookId = inputData.getInt("book_id", 0)
    val bookServerId = inputData.getInt("book_server_id", 0)
    // Only a stored Double is used; a missing key or any other type gives 0.0.
    val position = (inputData.keyValueMap["position"] as? Double) ?: 0.0
    val readModeIsTemporary = inputData.getBoolean("read_mode_is_temporary", false)
    repository.savePosition(bookId, bookServerId, position, readModeIsTemporary)
    return Result.success()
}
