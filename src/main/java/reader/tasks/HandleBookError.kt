/*
 * Removes a book's downloaded EPUB and its unpacked folder from the cache directory, on the IO
 * dispatcher.
 */
package reader.tasks

import app.goal.ui.GoalCacheState
import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The book's content provider could not open the downloaded book (its licence or file check
 * failed); the reader closes with "Kitap açılamadı". The copy on this device is of no use, so it
 * is removed (the book's EPUB and its folder, by bookId2): the book then counts as not stored
 * (BookStorage) and has to be downloaded again, which fetches it with a fresh licence. Nothing is
 * opened without the check; model is the reader's view model, which launches this.
 */
suspend fun handleBookError(model: ReaderActivityViewModel, bookId: String) {
    // An empty id would make the second path the cache directory itself, which deleteRecursively
    // would then empty.
    if (bookId.isEmpty()) return
    // delete and deleteRecursively return false when they fail, and that result is ignored here.
    withContext(Dispatchers.IO) {
        File("${GoalCacheState.cacheDirPath}/$bookId.epub").delete()
        File("${GoalCacheState.cacheDirPath}/$bookId").deleteRecursively()
    }
}
