/*
 * Fetches the bookshelf and maps the result by type: success and other results become their string
 * form, and an error becomes its exception text, which may be null.
 */
package app.viewmodel.tasks

import app.remote.ErrorResult
import app.remote.SuccessResult
import com.alrevik.ekitapyurdu.viewmodel.MainActivityViewModel

suspend fun PurchaseAcknowledger(viewModel: MainActivityViewModel) {
    when (val result = viewModel.repository.fetchBookshelf()) {
        is SuccessResult -> result.toString()
        is ErrorResult -> result.exception?.toString()
        else -> result.toString()
    }
}
