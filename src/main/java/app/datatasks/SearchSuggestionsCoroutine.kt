package app.datatasks

import com.alrevik.ekitapyurdu.ui.main.viewmodel.SearchViewModel

/**
 * The fetched result is posted directly to the sort live value.
 */
suspend fun SearchViewModel.searchSuggestionsCoroutine() {
    val data = repository.fetchFavoritesList()
    sortLive.value = data
}
