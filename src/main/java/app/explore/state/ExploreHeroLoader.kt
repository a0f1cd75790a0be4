/*
 * Stores the repository's fetchHeroes result in the view model's loading live data.
 */
package app.explore.state

import com.alrevik.ekitapyurdu.ui.main.explore.ExploreViewModel

/**
 * Suspendable loader for ExploreViewModel background work.
 */
class ExploreHeroLoader constructor(val viewModel: ExploreViewModel) {
    suspend fun load() {
        viewModel.loadingLiveData.value = viewModel.repository.fetchHeroes()
    }
}
