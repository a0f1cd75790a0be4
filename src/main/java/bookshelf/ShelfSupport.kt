/*
 * Gives the shelf fragments a shared way to open a book in ReaderActivity, a collector bound to
 * the view lifecycle, and alias getters that let one handler read three tab bindings under common
 * names.
 */
package bookshelf

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alrevik.ekitapyurdu.ReaderActivity
import databinding.FragmentDownloadedBinding
import databinding.FragmentFavoritesBinding
import databinding.FragmentFinishedBinding
import reader.ReaderSession

/** Opens the shelf book [bookId] in the reader, as a book opened from the main screen. */
fun Fragment.openInReader(bookId: Any?) {
    // bookId must be a non-null Number, or the cast throws; toInt turns 5L or 5.0 into 5. The id
    // is set before startActivity, so it is already in place when the reader starts.
    ReaderSession.bookId = (bookId as Number).toInt()
    startActivity(Intent(requireContext(), ReaderActivity::class.java).putExtra("fromMain", true))
}

/** Runs [block] each time the fragment's view reaches STARTED, cancelling it below. */
suspend fun Fragment.whileViewStarted(block: suspend () -> Unit) =
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { block() }

// The shelf tabs' views under the names the load-state handler (BookShelfStateHandler) uses.
val FragmentDownloadedBinding.deleteText get() = textDownloadedEmpty
val FragmentFavoritesBinding.recyclerView get() = recyclerViewBookFavorite
val FragmentFavoritesBinding.emptyText get() = textFavoritesEmpty
val FragmentFavoritesBinding.stub get() = layoutFavoritesError
val FragmentFinishedBinding.recyclerView get() = recyclerViewBookFinished
val FragmentFinishedBinding.emptyText get() = textFinishedEmpty
val FragmentFinishedBinding.stub get() = layoutFinishedError
