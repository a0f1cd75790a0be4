/*
 * Looks up a book in the DAO by the given id and publishes it on priceLive.
 */
package app.datatasks

import com.alrevik.ekitapyurdu.ui.main.viewmodel.BookDetailViewModel

suspend fun BookDetailFetchTask2(viewModel: BookDetailViewModel, bookId: String) {
    viewModel.priceLive.value = viewModel.repository.dao.getBookByUrl(bookId)
}
