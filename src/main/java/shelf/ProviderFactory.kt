/*
 * shelfPages builds a pager of page size 58 over a ServiceFactory source and maps every
 * BookResponse in a page to a Book, leaving any other item unchanged. cachedIn shares the paged
 * flow within the view model's scope, and collect suspends, feeding the given collector until it
 * is cancelled. ProviderFactory wraps this call into the three-argument function form, so each new
 * flag value starts a fresh pager for its tab.
 */
package shelf

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.map
import com.alrevik.ekitapyurdu.network.model.BookResponse
import com.alrevik.ekitapyurdu.network.model.toBook
import kotlinx.coroutines.flow.map
import app.repository.ServiceFactory
import com.alrevik.ekitapyurdu.ui.main.book_shelf.BookShelfViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/**
 * The bookshelf's server tabs, each a paged list restarted whenever its flag flips (loadStarted,
 * loadFavorites, loadFinished): index 0 started books (book/booksopened, into loading), 1
 * favourites (book/booksfavorite, into refreshing), 2 finished books (book/booksfinished, into empty).
 * The tabs' BookListAdapter shows Book rows, so each server book is turned into one.
 */
suspend fun BookShelfViewModel.shelfPages(index: Int, collector: FlowCollector<Any?>) {
    // The tab index maps to a different source number: tab 0 uses 2, tab 1 uses 0, and every other
    // index uses 1.
    val source = ServiceFactory(repository, when (index) { 0 -> 2; 1 -> 0; else -> 1 })
    // The cast assumes ServiceFactory is a no-argument function returning a PagingSource; a
    // mismatch fails only when the pager asks it for a source.
    @Suppress("UNCHECKED_CAST")
    Pager(PagingConfig(58), pagingSourceFactory = source as () -> PagingSource<Int, Any>).flow
        .map { page -> page.map { if (it is BookResponse) it.toBook() else it } }.cachedIn(viewModelScope).collect(collector)
}

/** The block BookShelfViewModel hands to transformLatest (completion: unused). */
class ProviderFactory(completion: Continuation<*>?, private val viewModel: BookShelfViewModel, private val index: Int) :
    Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?> {
    /**
     * flag is not read; under transformLatest a new flag cancels the previous block, which ends
     * its collection.
     */
    override fun invoke(collector: FlowCollector<Any?>, flag: Any?, completion: Continuation<Unit>): Any? =
        (suspend { viewModel.shelfPages(index, collector) }).startCoroutineUninterceptedOrReturn(completion)
}
