/*
 * Posts the repository's loadPage(20) result into the view model's error live data.
 */
package app.explore.state

import com.alrevik.ekitapyurdu.ui.main.explore.ExploreViewModel

class ExploreBooksLoader constructor(val viewModel: ExploreViewModel) {
    suspend fun load() {
        viewModel.errorLiveData.value = viewModel.repository.loadPage(20)
    }
}
