package app.bookdetail

import app.ui.binding.BookDetailBinding
import com.alrevik.ekitapyurdu.ui.main.book_detail.BookDetailFragment

/** A related-info result (detailEvents): related books and categories shown, or their group hidden. */
suspend fun onBookDetailEvent(fragment: BookDetailFragment, binding: BookDetailBinding, event: Any?) =
    BookDetailStateCollector(binding, fragment, 1).emit(event)

/** A favourite-list update result (uiEvents): a toast. */
suspend fun onUiEvent(fragment: BookDetailFragment, event: Any?) = BookDetailDialogCollector(fragment, 0).emit(event)

/** A KY order approval result (navigationEvents): progress dialog, then the reader. */
suspend fun onNavigationEvent(fragment: BookDetailFragment, event: Any?) = BookDetailDialogCollector(fragment, 1).emit(event)
