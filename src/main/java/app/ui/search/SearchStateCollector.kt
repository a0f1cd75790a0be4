/*
 * Collects the fragment view model's searchEventsFlow inside the calling coroutine, passing each
 * value to a ResultCollector built with 7 and the fragment.
 */
package app.ui.search

import app.flow.ResultCollector as StateCollector
import kotlinx.coroutines.CoroutineScope
import com.alrevik.ekitapyurdu.ui.main.search.SearchFragment

class SearchStateCollector constructor(
    val searchFragment: SearchFragment,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = collectResults()

    suspend fun collectResults() {
        // Suspends until the flow completes or the calling scope is cancelled.
        searchFragment.viewModel.searchEventsFlow.collect(StateCollector(7, searchFragment))
    }

}
