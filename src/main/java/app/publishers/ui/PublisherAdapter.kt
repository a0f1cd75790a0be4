/*
 * These are read-through aliases, not copies: adapter returns the fragment's current
 * publisherAdapter, and sortOrder returns the view model's pageState itself, so update on
 * sortOrder sets pageState's value.
 */
package app.publishers.ui

import com.alrevik.ekitapyurdu.ui.main.books_publishers.BooksPublisherFragment
import com.alrevik.ekitapyurdu.ui.main.viewmodel.BooksPublisherViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The publisher screen's paged book list: the name BooksPublisherFragment gives [BooksAdapter]. */
typealias PublisherAdapter = BooksAdapter

/** The publisher list's adapter under the name its handlers use. */
val BooksPublisherFragment.adapter: BooksAdapter? get() = publisherAdapter

/** The chosen sort order of the publisher's books (the view model keeps it in pageState). */
val BooksPublisherViewModel.sortOrder: MutableStateFlow<Any?> get() = pageState

/** Sets the flow's value to [value]. */
fun <T> MutableStateFlow<T>.update(value: T) {
    // Takes the new value, not a transform, and simply assigns it.
    this.value = value
}
