/*
 * Sets the search results and the last chapter on the model, then runs the pending page callback
 * and clears it.
 */
package reader.tasks

import app.reader.SearchResult
import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel
import kotlin.coroutines.Continuation

/**
 * Publishes the in-book search's results so far (all pages, with their chapter headers) to the
 * search sheet, and notes the chapter this page ended in, from which the next page continues.
 * The sheet's callback for the page it asked for runs after the list is set.
 */
suspend fun saveSearchResults(model: ReaderActivityViewModel, results: List<SearchResult>) {
    model.errorState.value = results
    // Empty results set null; e.g. a last result in chapter 5 sets 5.
    model.getPageState.value = results.lastOrNull()?.chapterIndex
    val loaded = model.pageLoadedAction
    // Cleared before running, so the callback runs at most once, and a callback it sets while
    // running is kept.
    model.pageLoadedAction = null
    loaded?.run()
}

/** The block ReaderCallbacks launches when a page of results is in (completion: unused). */
class SaveSearchResultsTask(model: ReaderActivityViewModel, results: List<SearchResult>, completion: Continuation<*>?) :
    app.datatasks.SuspendBlock({ saveSearchResults(model, results) })
