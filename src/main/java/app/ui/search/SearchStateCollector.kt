package app.ui.search

import app.flow.StateCollector
import com.alrevik.ekitapyurdu.ui.main.search.SearchFragment

class SearchStateCollector constructor(
    val searchFragment: SearchFragment
) {

    suspend fun collectResults() {
        // Suspends for as long as the results flow is collected, so it ends only when that flow
        // completes or the caller is cancelled.
        searchFragment.viewModel.searchResults.collect(StateCollector(7, searchFragment))
    }

}
