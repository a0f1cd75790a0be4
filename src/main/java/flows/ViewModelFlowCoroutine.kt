/*
 * Builds the paged lists behind the book-list view models. Each upstream value reaches
 * viewModelFlow through transformLatest. viewModelFlow casts the view model by index, makes a
 * source factory from its repository and the value, and forwards the pages to the collector.
 * transformLatest cancels the running block when a new value arrives, so only the newest list
 * keeps loading.
 */
package flows

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import app.repository.BulkQueryProvider
import app.repository.PagedQueryProvider
import app.repository.RequestFactory
import com.alrevik.ekitapyurdu.ui.main.viewmodel.BookContentsViewModel
import com.alrevik.ekitapyurdu.ui.main.viewmodel.BooksAuthorViewModel
import com.alrevik.ekitapyurdu.ui.main.viewmodel.BooksCategoryViewModel
import com.alrevik.ekitapyurdu.ui.main.viewmodel.BooksCustomListViewModel
import com.alrevik.ekitapyurdu.ui.main.viewmodel.BooksPublisherViewModel
import com.alrevik.ekitapyurdu.ui.main.viewmodel.FavoriteBookViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/**
 * The mapLatest step of the list view models: each new value (a query, a list id, or an id with its
 * sort order) starts a new paged list, which replaces the previous one.
 */
@Suppress("UNCHECKED_CAST")
suspend fun ViewModel.viewModelFlow(index: Int, collector: FlowCollector<Any?>, value: Any?) {
    // index must name this view model's own class, because each branch casts to one class and
    // reads its repository. The value type is fixed too: a String for 2, an Int pair for 3, 4 and
    // 6, and an Int for 5.
    when (index) {
        // book/getbooksincludecontent for the query.
        2 -> collectPages(collector, RequestFactory((this as BookContentsViewModel).repository, value as String, 0))
        // The id and sort order from BookFilterCoroutine; the last argument picks the endpoint.
        3 -> (value as Pair<Int, Int>).let { (id, order) -> collectPages(collector, PagedQueryProvider((this as BooksAuthorViewModel).repository, id, order, 0)) }
        // Same pair shape as the author branch. Only the view model class and the last argument
        // differ: 1 here and 2 for publishers.
        4 -> (value as Pair<Int, Int>).let { (id, order) -> collectPages(collector, PagedQueryProvider((this as BooksCategoryViewModel).repository, id, order, 1)) }
        6 -> (value as Pair<Int, Int>).let { (id, order) -> collectPages(collector, PagedQueryProvider((this as BooksPublisherViewModel).repository, id, order, 2)) }
        // book/getcustomlistdata for the list id.
        5 -> collectPages(collector, BulkQueryProvider((this as BooksCustomListViewModel).repository, value as Int, 1))
        // The books of the favourite list set on the repository, as one result.
        else -> collector.emit((this as FavoriteBookViewModel).repository.getListBooks())
    }
}

/**
 * Page size 58. collect suspends as long as the pager flow runs, so this call ends only when
 * transformLatest cancels it for the next value. The cache sits in viewModelScope, so the pages
 * also end with the view model.
 */
private suspend fun ViewModel.collectPages(collector: FlowCollector<Any?>, factory: () -> PagingSource<*, *>) {
    @Suppress("UNCHECKED_CAST")
    Pager(PagingConfig(58), pagingSourceFactory = factory as () -> PagingSource<Int, Any>).flow.cachedIn(viewModelScope).collect(collector)
}

/** The block the view models hand to transformLatest (completion: unused). */
class ViewModelFlowCoroutine(completion: Continuation<*>?, private val viewModel: ViewModel, private val index: Int) :
    Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?> {
    /**
     * Starts the suspend block on the caller's thread, without dispatching. If it suspends,
     * COROUTINE_SUSPENDED is returned and completion resumes later; otherwise its result comes
     * back directly.
     */
    override fun invoke(collector: FlowCollector<Any?>, value: Any?, completion: Continuation<Unit>): Any? =
        (suspend { viewModel.viewModelFlow(index, collector, value) }).startCoroutineUninterceptedOrReturn(completion)
}
