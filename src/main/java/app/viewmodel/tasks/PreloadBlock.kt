/*
 * Creates the cache, temp and font folders named in GoalCacheState on the IO dispatcher, keeping
 * the disk work off the caller's thread.
 */
package app.viewmodel.tasks

import app.goal.ui.GoalCacheState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The capture-free block the splash launches once the app state is known (SplashCallback mode 1),
 * beside SplashInitializer: it makes sure the book, cover and font folders that the application
 * set up at start (cacheDirectoriesSetup, run without waiting) exist before the main screen opens
 * (guess: the block's body is not in the tree).
 */
suspend fun PreloadBlock() = withContext(Dispatchers.IO) {
    // Empty paths are skipped, and a folder that already exists is left as it is.
    listOf(GoalCacheState.cacheDirPath, GoalCacheState.tempDirPath, GoalCacheState.fontDirPath)
        .filter { it.isNotEmpty() }
        .forEach { File(it).mkdirs() }
}
