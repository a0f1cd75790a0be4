/*
 * Loads the book details first, then suspends collecting the view model's refresh flow into a
 * BookDetailStateCollector built with this binding, fragment and 0.
 */
package app.bookdetail

import com.alrevik.ekitapyurdu.ui.main.book_detail.BookDetailFragment
import app.ui.binding.BookDetailBinding

internal suspend fun BookDetailFragment.collectBookDetails(binding: BookDetailBinding) {
    loadBookDetails()
    viewModel.refreshFlow.collect(BookDetailStateCollector(binding, this, 0))
}
