package ui.main.bookmarks

import android.view.View
import app.contents.RecyclerItemWrapper
import app.flow.BooksAdState
import app.flow.LoadingState
import app.flow.PagedData
import app.flow.RetryLoadState
import app.flow.SuccessLoadState
import app.remote.ApiResult
import app.remote.SuccessResult
import com.alrevik.ekitapyurdu.ui.main.contents.bookmark.MainBookmarksFragment

/**
 * One callback type serves three observers: kind 0 takes PagedData, kind 1 takes BooksAdState, and
 * any other kind takes ApiResult.
 */
class MainBookmarksObserver(
    private val fragment: MainBookmarksFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The cast throws if the observer was registered under a kind that does not match
                // the emitted type.
                val event = value as PagedData
                fragment.adapter?.apply {
                    val pad = fragment.D().apply { c() }
                    submitPage(pad.w, event)
                }
            }
            1 -> {
                val state = value as BooksAdState
                val stub = fragment.binding
                val data = state.source
                // Exactly one of progress, error and list is shown for each of the loading, retry
                // and success refresh states.
                stub.progressBarMainBookmark.visibility = if (data.refresh is LoadingState) View.VISIBLE else View.GONE
                stub.layoutMainBookmarkError.visibility = if (data.refresh is RetryLoadState) View.VISIBLE else View.GONE
                stub.recyclerViewMainBookmark.visibility = if (data.refresh is SuccessLoadState) View.VISIBLE else View.GONE
                fragment.adapter?.apply {
                    val count = c()
                    // Empty text only when loading finished without any item
                    if (data.refresh is SuccessLoadState && state.append.endReached && count < 1) {
                        // Hides the list that the success state just showed, so only the empty
                        // text remains visible.
                        stub.recyclerViewMainBookmark.visibility = View.GONE
                        stub.textMainBookmarksEmpty.visibility = View.VISIBLE
                    } else {
                        stub.textMainBookmarksEmpty.visibility = View.GONE
                    }
                }
            }
            else -> {
                val result = value as ApiResult
                // Non-success results are ignored and leave the list untouched.
                if (result is SuccessResult<*>) {
                    fragment.adapter?.g((result.value as RecyclerItemWrapper).position)
                }
            }
        }
    }
}
