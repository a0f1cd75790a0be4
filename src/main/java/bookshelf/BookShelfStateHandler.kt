/*
 * Maps Paging load states onto view visibility for one of four bookshelf tabs. The constructor's
 * kind picks the fragment type that weakRef is cast to, and each CombinedLoadStates passed to
 * invoke or handle updates that fragment's binding. Kinds 1, 2 and every other value share one
 * pattern: a spinner while refresh loads, a stub on refresh error, and an empty message once
 * paging ends with no items. Kind 0 ignores the state and reads only the adapter's item count.
 */
package bookshelf

import androidx.fragment.app.Fragment
import androidx.paging.CombinedLoadStates as BooksAdState
import androidx.paging.LoadState.Loading as LoadingState
import androidx.paging.LoadState.Error as RetryLoadState
import androidx.paging.LoadState.NotLoading as SuccessLoadState
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.DownloadedFragment
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.FavoritesFragment
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.FinishedFragment
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.StartedFragment

/**
 * kind must match the runtime type of weakRef (0 Downloaded, 1 Favorites, 2 Finished, anything
 * else Started), or the cast throws ClassCastException; loadMoreOperation true keeps the spinner
 * and stub hidden.
 */
class BookShelfStateHandler(
    val kind: Int,
    val weakRef: Fragment,
    val loadMoreOperation: Boolean
) : Function1<BooksAdState, Unit> {

    override fun invoke(state: BooksAdState) {
        handle(state)
    }

    /**
     * The fragment's binding must be non-null, so this may run only while its view exists; a null
     * adapter ends the update early.
     */
    fun handle(state: BooksAdState) {
        when (kind) {
            0 -> {
                val fragmentDownloaded = weakRef as DownloadedFragment
                val downloaded = fragmentDownloaded.adapter ?: return

                val count = downloaded.itemCount
                val binding = fragmentDownloaded.binding!!

                // Visibility 8 is View.GONE and 0 is View.VISIBLE, so deleteText shows only when
                // the adapter is empty and no load-more is in progress.
                binding.deleteText.visibility = if (count >= 1 || loadMoreOperation) 8 else 0
            }

            1 -> {
                val fragmentFavorites = weakRef as FavoritesFragment
                val binding = fragmentFavorites.binding!!

                binding.progressBar.visibility = if (state.refresh is LoadingState && !loadMoreOperation) 0 else 8
                binding.stub.visibility = if (state.refresh is RetryLoadState && !loadMoreOperation) 0 else 8

                // The progress bar and stub are set before this return, so they still update when
                // the adapter is absent.
                val favorites = fragmentFavorites.adapter ?: return
                val count = favorites.itemCount

                // Example: refresh NotLoading, append at end of pagination and itemCount 0 hides
                // the list and shows emptyText; with itemCount 3 only emptyText is hidden, and
                // recyclerView visibility is left as it was.
                if (state.refresh is SuccessLoadState && state.append.endOfPaginationReached && count < 1) {
                    binding.recyclerView.visibility = 8
                    binding.emptyText.visibility = 0
                } else {
                    binding.emptyText.visibility = 8
                }
            }

            2 -> {
                val fragmentFinished = weakRef as FinishedFragment
                val binding = fragmentFinished.binding!!

                binding.progressBar.visibility = if (state.refresh is LoadingState && !loadMoreOperation) 0 else 8
                binding.stub.visibility = if (state.refresh is RetryLoadState && !loadMoreOperation) 0 else 8

                val finished = fragmentFinished.adapter ?: return
                val count = finished.itemCount

                if (state.refresh is SuccessLoadState && state.append.endOfPaginationReached && count < 1) {
                    binding.recyclerView.visibility = 8
                    binding.emptyText.visibility = 0
                } else {
                    binding.emptyText.visibility = 8
                }
            }

            else -> {
                val fragmentStarted = weakRef as StartedFragment
                val binding = fragmentStarted.binding!!

                binding.progressBar.visibility = if (state.refresh is LoadingState && !loadMoreOperation) 0 else 8
                binding.stub.visibility = if (state.refresh is RetryLoadState && !loadMoreOperation) 0 else 8

                val started = fragmentStarted.adapter ?: return
                val count = started.itemCount

                if (state.refresh is SuccessLoadState && state.append.endOfPaginationReached && count < 1) {
                    binding.recyclerView.visibility = 8
                    binding.emptyText.visibility = 0
                } else {
                    binding.emptyText.visibility = 8
                }
            }
        }
    }
}
