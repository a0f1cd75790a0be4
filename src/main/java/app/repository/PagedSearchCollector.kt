/*
 * Runs a Pager with page size 58 and no initial key over a FilteredQueryProvider, and forwards its
 * flow through IndexedFlow into a StateMachineCollector that wraps the caller's collector.
 */
package app.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.flow.IndexedFlow
import app.flow.StateMachineCollector
import kotlinx.coroutines.flow.FlowCollector

class PagedSearchCollector(
    private val refresh: Boolean,
    private val repository: BookSyncRepository,
    private val page: Int,
    private val offset: Int,
    private val limit: Int,
    private val query: String
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // When refresh is true, provider kind 1 serves the api3 list. Otherwise kind 0 serves the
        // local dao3 queries, and offset sits in the provider's page slot, where it chooses the
        // query. Each branch uses its own index and collector value.
        if (refresh) {
            IndexedFlow(
                upstream = Pager(PagingConfig(58), null, FilteredQueryProvider(1, repository, page, offset, query, limit)).flow,
                index = 5
            ).collect(StateMachineCollector(collector, 6))
        } else {
            IndexedFlow(
                upstream = Pager(PagingConfig(58), null, FilteredQueryProvider(0, repository, offset, page, query, limit)).flow,
                index = 4
            ).collect(StateMachineCollector(collector, 7))
        }
    }
}
