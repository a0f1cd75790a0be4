package app.repository

import androidx.recyclerview.widget.y_2
import app.flow.IndexedFlow
import app.flow.StateMachineCollector
import app.pager.PagedFlowProvider
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects one paged search into the given collector, choosing the remote or local source from
 * refresh.
 */
class SearchResultsCollector(
    private val refresh: Boolean,
    private val repository: BookSyncRepository,
    private val page: Int,
    private val query: String
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // Refresh builds a provider that reads the remote API; otherwise it reads the local DAO,
        // each with its own flow and collector kinds.
        if (refresh) {
            IndexedFlow(
                source = PagedFlowProvider(y_2(0, 58), QueryProvider(repository, page, query, 1)).flow,
                kind = 3
            ).collect(StateMachineCollector(collector, 2))
        } else {
            IndexedFlow(
                source = PagedFlowProvider(y_2(0, 58), QueryProvider(repository, page, query, 0)).flow,
                kind = 2
            ).collect(StateMachineCollector(collector, 3))
        }
    }
}
