/*
 * Search-screen steps on SearchViewModel: popular words go into suggestionsLive and the typed
 * query into resultLive. A search sends a loading marker and then the repository's result through
 * searchEvents, so observers see loading first.
 */
package app.datatasks

import app.remote.LoadingResult
import com.alrevik.ekitapyurdu.ui.main.viewmodel.SearchViewModel

/** The popular search words (search/searchpopular) become the suggestions list. */
suspend fun SearchViewModel.searchResultsCoroutine() {
    suggestionsLive.value = repository.getPopularSearches()
}

/** Keeps the query as the screen's search text (restored with the view). */
fun SearchViewModel.saveSearchQuery(query: String) {
    resultLive.value = query
}

/** Runs a search (search/search?word): loading, then the result, go to searchEvents. */
suspend fun SearchViewModel.searchBooksCoroutine(query: String) {
    searchEvents.send(LoadingResult.instance)
    searchEvents.send(repository.searchBooks(query))
}
