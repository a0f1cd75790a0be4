package app.datatasks

import com.alrevik.ekitapyurdu.ui.main.viewmodel.SearchViewModel

/**
 * The cart items result becomes the filter live value, with no loading state.
 */
suspend fun SearchViewModel.searchHistoryCoroutine() {
    val data = repository.getCartItems()
    filterLive.value = data
}
