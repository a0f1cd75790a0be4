package app.bookdetail

import android.app.Dialog
import androidx.lifecycle.viewModelScope
import com.alrevik.ekitapyurdu.network.model.BookResponse
import com.alrevik.ekitapyurdu.ui.main.book_detail.BookDetailFragment
import kotlinx.coroutines.launch
import app.datatasks.bookSearchCoroutine

/** Dialog button actions of the book detail screen; [kind] selects whether true or false is passed
 *  to the view model before the dialog is dismissed. */
class BookDetailDialogAction(
    private val fragment: BookDetailFragment,
    private val response: BookResponse,
    private val dialog: Dialog,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Kind 0 passes true, every other value passes false, both for the same book id2.
        when (kind) {
            0 -> {
                val viewModel = fragment.viewModel
                // Launched in viewModelScope, so the search outlives the dialog and fragment view.
                viewModel.viewModelScope.launch {
                    viewModel.bookSearchCoroutine(response.id2, true)
                }
                // Dismissal happens right away, without waiting for the launched search to finish.
                dialog.dismiss()
            }
            else -> {
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch {
                    viewModel.bookSearchCoroutine(response.id2, false)
                }
                dialog.dismiss()
            }
        }
    }
}
