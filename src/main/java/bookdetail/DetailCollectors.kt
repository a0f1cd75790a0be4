package bookdetail

import app.bookdetail.collectBookDetails
import app.bookdetail.collectDetailEventsWhenStarted
import app.bookdetail.collectNavigationEventsWhenResumed
import app.bookdetail.collectUiEventsWhenResumed
import app.ui.binding.BookDetailBinding
import com.alrevik.ekitapyurdu.ui.main.book_detail.BookDetailFragment

/** Related books and categories (viewModel.detailEvents) while the view is started. */
suspend fun collectDetailState(fragment: BookDetailFragment, binding: BookDetailBinding) =
    collectDetailEventsWhenStarted(fragment, binding)

/** Favourite-list update results (viewModel.uiEvents) while the view is resumed. */
suspend fun collectDetailEvents(fragment: BookDetailFragment) = collectUiEventsWhenResumed(fragment)

/** KY order approval results (viewModel.navigationEvents) while the view is resumed. */
suspend fun collectDetailResults(fragment: BookDetailFragment) = collectNavigationEventsWhenResumed(fragment)

/** Loads the book, then follows the delete results (viewModel.refreshFlow). */
suspend fun collectDetailFlows(fragment: BookDetailFragment, binding: BookDetailBinding) =
    fragment.collectBookDetails(binding)
