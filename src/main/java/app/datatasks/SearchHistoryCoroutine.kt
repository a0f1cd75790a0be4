/*
 * Stores the result of repository.getCartItems in filterLive, with no loading marker first.
 * SearchHistoryCoroutine wraps the call in a SuspendBlock so it can be launched.
 */
package app.datatasks

import kotlin.coroutines.Continuation
import com.alrevik.ekitapyurdu.ui.main.viewmodel.SearchViewModel

suspend fun SearchViewModel.searchHistoryCoroutine() {
    val data = repository.getCartItems()
    filterLive.value = data
}

/** The block SearchFragment launches (completion: unused). */
class SearchHistoryCoroutine(viewModel: SearchViewModel, completion: Continuation<*>?) : SuspendBlock({ viewModel.searchHistoryCoroutine() })
