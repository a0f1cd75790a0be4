/*
 * Stores the result of repository.fetchFavoritesList in sortLive, with no loading marker first.
 * SearchSuggestionsCoroutine wraps the call in a SuspendBlock so it can be launched.
 */
package app.datatasks

import kotlin.coroutines.Continuation
import com.alrevik.ekitapyurdu.ui.main.viewmodel.SearchViewModel

suspend fun SearchViewModel.searchSuggestionsCoroutine() {
    val data = repository.fetchFavoritesList()
    sortLive.value = data
}

/** The block SearchFragment launches (completion: unused). */
class SearchSuggestionsCoroutine(viewModel: SearchViewModel, completion: Continuation<*>?) : SuspendBlock({ viewModel.searchSuggestionsCoroutine() })
