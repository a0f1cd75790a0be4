/*
 * Marks the sections live data as loading, replaces it with the awaited getStores result, then
 * launches ExploreBooksLoader in the view model's scope unless GoalCacheState.skipBooksLoad is
 * set.
 */
package app.explore.state

import com.alrevik.ekitapyurdu.ui.main.explore.ExploreViewModel
import app.goal.ui.GoalCacheState
import app.remote.LoadingResult
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Suspendable loader for ExploreViewModel background work.
 */
class ExploreLoadingLoader constructor(val viewModel: ExploreViewModel) {
    suspend fun load() {
        viewModel.sectionsLiveData.value = LoadingResult.instance
        viewModel.sectionsLiveData.value = viewModel.repository.getStores()
        // The books load starts only after stores have returned.
        if (!GoalCacheState.skipBooksLoad) {
            viewModel.viewModelScope.launch { ExploreBooksLoader(viewModel).load() }
        }
    }
}
