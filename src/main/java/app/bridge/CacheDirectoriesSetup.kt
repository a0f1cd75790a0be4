/*
 * Creates the books, covers and books/fonts directories under filesDir, then stores their paths in
 * GoalCacheState.
 */
package app.bridge

import android.content.Context
import com.alrevik.ekitapyurdu.BaseApplication

suspend fun cacheDirectoriesSetup(application: BaseApplication) {
    val appContext = application as Context
    // Create required directories
    java.io.File("${appContext.filesDir}", "books").mkdir()
    java.io.File("${appContext.filesDir}", "covers").mkdir()
    // mkdir creates only the last path element, so books must be created first. It returns false
    // rather than throwing when the directory already exists.
    java.io.File("${appContext.filesDir}", "books/fonts").mkdir()
    val bookCache = "${appContext.cacheDir}/books"
    app.goal.ui.GoalCacheState.cacheDirPath = "${appContext.filesDir}/books"
    val coverCache = "${appContext.filesDir}/covers"
    app.goal.ui.GoalCacheState.tempDirPath = coverCache
    val fontsCache = "${appContext.filesDir}/books/fonts"
    app.goal.ui.GoalCacheState.fontDirPath = fontsCache
}
