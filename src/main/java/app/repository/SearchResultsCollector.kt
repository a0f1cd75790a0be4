/*
 * Collects a Pager with page size 58, built on QueryProvider, into the given collector and
 * suspends while that flow is collected.
 */
package app.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.flow.IndexedFlow
import app.flow.StateMachineCollector
import kotlinx.coroutines.flow.FlowCollector

class SearchResultsCollector(
    private val refresh: Boolean,
    private val repository: BookSyncRepository,
    private val page: Int,
    private val query: String
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // When refresh is true, kind 1 gives network results from api. Otherwise kind 0 gives
        // local bookmarks. The index and collector values swap between the branches, 3 and 2
        // against 2 and 3.
        if (refresh) {
            IndexedFlow(
                upstream = Pager(PagingConfig(58), null, QueryProvider(repository, page, query, 1)).flow,
                index = 3
            ).collect(StateMachineCollector(collector, 2))
        } else {
            IndexedFlow(
                upstream = Pager(PagingConfig(58), null, QueryProvider(repository, page, query, 0)).flow,
                index = 2
            ).collect(StateMachineCollector(collector, 3))
        }
    }
}
