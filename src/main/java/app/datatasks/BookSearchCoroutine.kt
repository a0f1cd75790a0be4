/*
 * Stores newSearch in isLoaded, emits LoadingResult.instance on navigationEvents, then emits the
 * repository result for searchText and newSearch.
 */
package app.datatasks

import app.remote.LoadingResult
import com.alrevik.ekitapyurdu.ui.main.viewmodel.BookDetailViewModel

suspend fun BookDetailViewModel.bookSearchCoroutine(
    searchText: String,
    newSearch: Boolean
) {
    isLoaded = newSearch
    navigationEvents.emit(LoadingResult.instance)
    val data = repository.updateOrderStatus(searchText, newSearch)
    navigationEvents.emit(data)
}
