/*
 * Sets categoryLive to loading, then to the result of markFavorites for the given list; both
 * writes use value, so this must run on the main thread.
 */
package app.datatasks

import app.remote.LoadingResult
import com.alrevik.ekitapyurdu.network.model.FavoriteResponse
import com.alrevik.ekitapyurdu.ui.main.viewmodel.BookDetailViewModel

suspend fun BookListLoader(viewModel: BookDetailViewModel,
                      bookIds: List<FavoriteResponse?>
) {
    viewModel.categoryLive.value = LoadingResult.instance
    viewModel.categoryLive.value = viewModel.repository.markFavorites(bookIds)
}
