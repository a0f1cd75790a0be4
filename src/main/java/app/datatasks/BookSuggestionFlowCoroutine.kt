/*
 * Turns a loader type and a query value into a cached paging flow and pipes its pages into a given
 * collector. The extension picks the provider, builds a Pager with page size 58, caches the flow
 * in viewModelScope and collects it, suspending until collection ends. BookSuggestionFlowCoroutine
 * exposes this as a function of collector, value and continuation, so it can serve as a flow
 * transform block.
 */
package app.datatasks

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.repository.ListQueryProvider
import app.repository.QueryProvider
import com.alrevik.ekitapyurdu.ui.main.viewmodel.MainContentsViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

suspend fun MainContentsViewModel.bookSuggestionFlowCoroutine(
    loaderType: Int,
    collector: FlowCollector<Any>,
    queryData: Any
) {
    // The loader type selects which query mode the paging source is built with
    when (loaderType) {
        0 -> {
            // Types 0 to 2 need a Triple of id, query and color, and a value that is not a Triple
            // throws ClassCastException here.
            val (bookId, query, color) = queryData as Triple<Int, String, Int>
            // Loader types 0, 1 and 2 map to provider arguments 1, 2 and 0 in that order.
            Pager(PagingConfig(58)) {
                ListQueryProvider(repository, bookId, query, color, 1)()
            }.flow.cachedIn(viewModelScope).collect(collector)
        }
        1 -> {
            val (bookId, query, color) = queryData as Triple<Int, String, Int>
            Pager(PagingConfig(58)) {
                ListQueryProvider(repository, bookId, query, color, 2)()
            }.flow.cachedIn(viewModelScope).collect(collector)
        }
        2 -> {
            val (bookId, query, color) = queryData as Triple<Int, String, Int>
            Pager(PagingConfig(58)) {
                ListQueryProvider(repository, bookId, query, color, 0)()
            }.flow.cachedIn(viewModelScope).collect(collector)
        }
        else -> {
            // Any other loader type needs a Pair of id and query, and always uses QueryProvider
            // with argument 2.
            val (bookId, query) = queryData as Pair<Int, String>
            Pager(PagingConfig(58)) {
                QueryProvider(repository, bookId, query, 2)()
            }.flow.cachedIn(viewModelScope).collect(collector)
        }
    }
}

/** The block MainContentsViewModel hands to transformLatest (completion: unused). */
class BookSuggestionFlowCoroutine(completion: kotlin.coroutines.Continuation<*>?, private val viewModel: MainContentsViewModel, private val loaderType: Int) :
    Function3<FlowCollector<Any>, Any, kotlin.coroutines.Continuation<Unit>, Any?> {
    /**
     * Starts the extension on the caller's continuation and returns COROUTINE_SUSPENDED if it
     * suspends, otherwise its result directly.
     */
    override fun invoke(collector: FlowCollector<Any>, value: Any, completion: kotlin.coroutines.Continuation<Unit>): Any? =
        (suspend { viewModel.bookSuggestionFlowCoroutine(loaderType, collector, value) }).startCoroutineUninterceptedOrReturn(completion)
}
