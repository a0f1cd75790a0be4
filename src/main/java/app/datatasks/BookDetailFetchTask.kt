/*
 * Posts the repository's getOrderById result to publisherLive, using id 0 when reviewId is null.
 */
package app.datatasks

import com.alrevik.ekitapyurdu.ui.main.viewmodel.BookDetailViewModel

suspend fun BookDetailViewModel.BookDetailFetchTask(reviewId: Int?) = fetchBookDetail(this, reviewId)

suspend fun fetchBookDetail(it: BookDetailViewModel, reviewId: Int?) {
    it.publisherLive.postValue((reviewId ?: 0).let { id ->
        it.repository.getOrderById(id)
    })
}
