/*
 * Turns a books result into callbacks and opens a book's detail page.
 */
package com.alrevik.ekitapyurdu.ui.main.favorite_book_list

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.remote.ErrorResult
import app.remote.LoadingResult
import app.remote.SuccessResult
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.network.model.BookResponse

/**
 * A favourite list's books result (FavoriteBookViewModel.resultState: ApiResult of
 * (page count, books)): [doSomething] gets the pair on success, [doAfterLoading] runs once a load
 * has ended (success or error).
 */
@Suppress("UNCHECKED_CAST")
fun Any?.onSuccess(doSomething: (Pair<Int, List<BookResponse>?>) -> Unit, doAfterLoading: () -> Unit) {
    // A loading result returns at once. A null or any other value also fails both checks below, so
    // neither callback runs.
    if (this is LoadingResult) return
    if (this is SuccessResult<*>) doSomething(value as Pair<Int, List<BookResponse>?>)
    // On success, doAfterLoading runs after doSomething; on error, it runs alone.
    if (this is SuccessResult<*> || this is ErrorResult) doAfterLoading()
}

/** Opens the book's detail page. */
fun Fragment.openBookDetail(book: BookResponse) {
    // Uses the same global action as MainActivity, with the book's id2 passed as bookId2.
    findNavController().navigate(R.id.action_global_book_detail_nav_graph, bundleOf("bookId2" to book.id2))
}
