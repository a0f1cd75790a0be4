/*
 * Fetches getBookmarks for the query and fans the result out: success goes to authorLive as the
 * whole value and to reviewsLive as its isFavorite flag, while an error reaches reviewsLive only.
 */
package app.datatasks

import app.remote.ErrorResult
import app.remote.LoadingResult
import app.remote.SuccessResult
import com.alrevik.ekitapyurdu.network.model.BookResponse
import com.alrevik.ekitapyurdu.ui.main.viewmodel.BookDetailViewModel

suspend fun BookResponseLoader(viewModel: BookDetailViewModel, query: String) {
    val result = viewModel.repository.getBookmarks(query)
    when (result) {
        is SuccessResult -> {
            viewModel.authorLive.postValue(SuccessResult(result.value))
            // The cast throws ClassCastException if the success value is not a BookResponse.
            viewModel.reviewsLive.postValue(SuccessResult((result.value as BookResponse).isFavorite))
        }
        is ErrorResult -> viewModel.reviewsLive.postValue(ErrorResult(result.message))
        else -> viewModel.reviewsLive.value = LoadingResult.instance
    }
}
