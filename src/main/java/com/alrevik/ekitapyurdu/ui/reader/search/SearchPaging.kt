/*
 * Paging helpers for in-book search. One hands the stored continuation back and arms a callback
 * for its page; the other drops the trailing loading row.
 */
package com.alrevik.ekitapyurdu.ui.reader.search

import android.os.Handler
import app.reader.search.SearchResultAdapter
import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel

/**
 * Asks for the next page of the in-book search's results. The book view searches chapter by
 * chapter and stops at the first chapter with matches (one page); the next page continues with the
 * chapters after lastId, the chapter the last page ended in (getPageState). The view continues the
 * query it holds; query is the text the sheet shows. When the page is in (SaveSearchResultsTask),
 * runnable runs on handler; when there is nothing to continue it runs at once.
 */
fun ReaderActivityViewModel.nextPage(query: String, lastId: Int, handler: Handler, runnable: Runnable) {
    val next = searchNextAction
    // A page state other than lastId means another page has arrived since; for state 4 and lastId
    // 3, only runnable runs.
    if (next == null || query.isBlank() || getPageState.value != lastId) {
        handler.post(runnable)
        return
    }
    // Cleared first, so a repeat call for the same page finds nothing and just runs runnable.
    searchNextAction = null
    pageLoadedAction = Runnable { handler.post(runnable) }
    loadingState.value = 1
    handler.post(next)
}

/** Takes the paging row (a null item at the end, shown while the next page loads) off the list, if it is there. */
fun SearchResultAdapter.removePagingLoading() {
    val items = currentList
    if (items.isNotEmpty() && items.last() == null) {
        // The copy gives the adapter a separate list; [a, b, null] becomes [a, b], and an empty
        // list is left as is.
        submitList(items.subList(0, items.size - 1).toList())
    }
}
