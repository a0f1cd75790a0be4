/*
 * Reports a book's local state by checking two paths under the cache folder.
 */
package book

import app.goal.ui.GoalCacheState
import java.io.File

/** Where a book (by bookId2) stands on this device, from the files in the cache folder. */
object BookStorage {
    /** 0: downloaded (bookId2.epub); 1: opened in read mode (its folder is there); 2: not stored. */
    @JvmStatic
    fun getState(bookId2: String): Int = when {
        // The .epub file is checked first, so a book with both the file and the folder gives 0.
        File("${GoalCacheState.cacheDirPath}/$bookId2.epub").exists() -> 0
        File("${GoalCacheState.cacheDirPath}/$bookId2").isDirectory -> 1
        else -> 2
    }
}
