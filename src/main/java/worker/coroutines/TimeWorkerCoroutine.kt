/*
 * Builds a Time record from the work input and then either syncs an existing record or saves a new
 * one. It reports the record id back as "time_id".
 */
package worker.coroutines

import androidx.work.Data
import androidx.work.ListenableWorker.Result
import com.alrevik.ekitapyurdu.data.model.Time
import com.alrevik.ekitapyurdu.worker.TimeWorker

internal suspend fun TimeWorker.doTimeWork(): Result {
    val bookId = inputData.getInt("book_id", 0)
    val bookServerId = inputData.getInt("book_server_id", 0)
    val bookName = inputData.getString("book_name") ?: ""
    val time = inputData.getLong("time", 0)
    val open = inputData.getString("book_open_date") ?: ""
    val close = inputData.getString("book_close_date") ?: ""
    val id = inputData.getInt("time_id", 0)
    val readModeIsTemporary = inputData.getBoolean("read_mode_is_temporary", false)
    // The Long time is narrowed to Int, so values beyond Int range wrap, while bookId is widened
    // to Long.
    val readTime = Time(bookId.toLong(), bookName, open, close, time.toInt(), "And", "I", 0, bookServerId, id)
    // A time_id of 0 means the record is new, so it is saved and the returned id is used; a
    // nonzero id such as 7 is synced and 7 is returned unchanged.
    val result = if (id != 0) {
        repository.syncReadingTime(readTime, readModeIsTemporary)
        id
    } else {
        repository.saveReadingTime(readTime, readModeIsTemporary).toInt()
    }
    val output = Data.Builder().put("time_id", result).build()
    return Result.success(output)
}
