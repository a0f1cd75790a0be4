/*
 * Reacts to LiveData emissions in one of two roles chosen by mode. With mode 0 it renders a
 * book-detail ApiResult into a BookDetailBinding and BookDetailFragment; with any other mode it
 * scrolls a contents list to an emitted position inside ContentsFragment. The untyped target, host
 * and value are cast according to mode, so a mismatched pairing throws ClassCastException on the
 * first emission. A success result copies the book into fragment fields and then starts several
 * follow-up coroutines, while error and loading results hide every menu item and switch which view
 * groups are visible.
 */
package app.bookdetail

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import reader.contents.ContentsScroller
import app.datatasks.BookDetailFetchTask
import app.datatasks.BookListLoader
import app.datatasks.BookReviewLoader
import app.remote.ApiResult
import app.remote.ErrorResult
import app.remote.LoadingResult
import app.remote.SuccessResult
import app.ui.binding.BookDetailBinding
import com.alrevik.ekitapyurdu.network.model.BookResponse
import com.alrevik.ekitapyurdu.ui.main.book_detail.BookDetailFragment
import com.alrevik.ekitapyurdu.ui.reader.contents.ContentsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UiStateObserver(
    val target: Any,
    val host: Fragment,
    val mode: Int
) : Observer<Any> {

    /**
     * Dispatches on mode only. The cast checks on target, host and value run again on every
     * emission, not once at construction.
     */
    override fun onChanged(value: Any) {
        when (mode) {
            0 -> {
                val binding = target as BookDetailBinding
                val fragment = host as BookDetailFragment
                val result = value as ApiResult<*>

                when {
                    result is SuccessResult<*> -> {
                        binding.contentGroup.visibility = View.GONE
                        binding.loadingView.visibility = View.GONE
                        // The success payload is assumed to be a BookResponse, and any other type
                        // throws here.
                        val book = result.value as BookResponse
                        // The book, its id and the limit flag are stored on the fragment before
                        // any follow-up coroutine is started.
                        fragment.book = book
                        fragment.bookId = book.id
                        fragment.downloadLimitReached = book.reachedLimit

                        // Runs the detail update in a fresh main-thread scope that has no parent
                        // job, so fragment or view-model cancellation does not cancel it.
                        CoroutineScope(Dispatchers.Main).launch { BookDetailUpdateCoroutine(fragment, result, null).invokeSuspend(Unit) }
                        val model = fragment.viewModel
                        // Reviews are keyed by bookId2 from the navigation arguments, not by
                        // book.id from the response.
                        val bookId2 = fragment.args.bookId2
                        model.viewModelScope.launch {
                            BookReviewLoader(model, bookId2)
                        }

                        val vm = fragment.viewModel
                        // The fetch task is keyed by the book's kyProductId.
                        val productId = book.kyProductId
                        vm.viewModelScope.launch { with(vm) { BookDetailFetchTask(productId) } }

                        // The lists loader starts only when favoriteLists is non-null. An empty
                        // list still starts it.
                        book.favoriteLists?.let { lists ->
                            val vm2 = fragment.viewModel
                            vm2.viewModelScope.launch { BookListLoader(vm2, lists) }
                        }

                        fragment.finishLoading()
                    }

                    // Shows contentGroup but hides the rate, related and free-order parts, so only
                    // the base content remains visible after a failure.
                    result is ErrorResult -> {
                        with(fragment) {
                            setDeleteBookMenuVisible(false)
                            setIsReadMenuVisible(false)
                            setBookTagMenuVisible(false)
                            setDownloadMenuVisible(false)
                            setAddFavoriteMenuVisible(false)
                            setContentsMenuVisible(false)
                            setShareMenuVisible(false)
                            setListsMenuVisible(false)
                        }
                        binding.loadingView.visibility = View.GONE
                        binding.relatedGroup.visibility = View.GONE
                        binding.contentGroup.visibility = View.VISIBLE
                        binding.detailBookRate.visibility = View.GONE
                        binding.groupBookRelatedInfo.visibility = View.GONE
                        binding.detailBookFreeKyOrder.visibility = View.GONE
                        fragment.finishLoading()
                    }

                    // Only loadingView stays visible. finishLoading is not called here; the
                    // success or error branch calls it later.
                    result is LoadingResult -> {
                        with(fragment) {
                            setDeleteBookMenuVisible(false)
                            setIsReadMenuVisible(false)
                            setBookTagMenuVisible(false)
                            setDownloadMenuVisible(false)
                            setAddFavoriteMenuVisible(false)
                            setContentsMenuVisible(false)
                            setShareMenuVisible(false)
                            setListsMenuVisible(false)
                        }
                        binding.detailBookRate.visibility = View.GONE
                        binding.loadingView.visibility = View.VISIBLE
                        binding.contentGroup.visibility = View.GONE
                        binding.relatedGroup.visibility = View.GONE
                        binding.groupBookRelatedInfo.visibility = View.GONE
                        binding.detailBookFreeKyOrder.visibility = View.GONE
                    }
                }
            }
            else -> {
                val scroller = target as ContentsScroller
                val fragment = host as ContentsFragment
                val position = value as Int

                // Position 0 causes no scroll, and only the adapter selection below is updated.
                // For example, position 3 sets targetPosition to 2, which is one item above the
                // emitted value.
                if (position > 0) {
                    scroller.targetPosition = position - 1
                    // The binding is force-unwrapped, so an emission after the fragment's binding
                    // is cleared throws.
                    val rv = fragment.binding!!.deleteText as RecyclerView
                    (rv.layoutManager as LinearLayoutManager).startSmoothScroll(scroller)
                }

                // Selection is updated whether or not a scroll happened. When the adapter is null,
                // nothing is marked.
                fragment.contentsAdapter?.let { adapter ->
                    adapter.selectedPosition = position
                    adapter.refresh()
                }
            }
        }
    }
}
