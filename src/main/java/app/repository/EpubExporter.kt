package app.repository

import app.goal.ui.GoalCacheState
import app.remote.BookService
import java.io.File
import java.io.FileOutputStream

class EpubExporter(private val api: BookService, private val bookId: String,
                   private val path: String, private val auth: String,
                   private val permId: String, private val fileName: String) {

    /** Downloads the book into a temporary EPUB file. Returns the file path or empty string on failure. */
    suspend fun export(): String {
        // Every failure, including a failed download or write, is swallowed and reported as an
        // empty string, so callers must check for that.
        return try {
            val body = api.downloadBook(bookId, path, auth, permId, true)
            // The name is fixed per fileName, so exporting the same name again overwrites the
            // earlier temp file.
            val destFile = File(GoalCacheState.cacheDirPath + "/temp-" + fileName + ".epub")
            val input = body.source().inputStream()
            // Only the output stream is closed by use; the input stream is left open.
            FileOutputStream(destFile).use { output -> input.copyTo(output) }
            destFile.path
        } catch (e: Throwable) {
            ""
        }
    }
}
