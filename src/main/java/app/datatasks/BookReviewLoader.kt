/*
 * Looks up a book in the DAO by uuid and publishes it on ratingLive.
 */
package app.datatasks

import com.alrevik.ekitapyurdu.ui.main.viewmodel.BookDetailViewModel

suspend fun BookReviewLoader(viewModel: BookDetailViewModel, bookId: String) {
    viewModel.ratingLive.value = viewModel.repository.dao.findBookByUuid(bookId)
}
