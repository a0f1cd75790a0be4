/*
 * Shows loading on reviewsLive, then replaces it with the toggleFavorite result for the book id
 * and flag.
 */
package app.datatasks

import app.remote.LoadingResult
import com.alrevik.ekitapyurdu.ui.main.viewmodel.BookDetailViewModel

suspend fun BookStatusLoader(viewModel: BookDetailViewModel,
                        bookId: Int, flag: Boolean
) {
    viewModel.reviewsLive.value = LoadingResult.instance
    viewModel.reviewsLive.value = viewModel.repository.toggleFavorite(bookId, flag)
}
