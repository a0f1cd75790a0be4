/*
 * Passes the request to the repository and emits its response on uiEvents, with no loading marker
 * first.
 */
package app.datatasks

import com.alrevik.ekitapyurdu.network.model.BookFavoriteRequest
import com.alrevik.ekitapyurdu.ui.main.viewmodel.BookDetailViewModel

suspend fun BookDetailViewModel.bookFavoriteCoroutine(request: BookFavoriteRequest) {
    val respone = repository.addFavorite(request)
    uiEvents.emit(respone)
}
