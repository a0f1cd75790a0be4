/*
 * Takes ApiResult values and updates one section of the search fragment, chosen by searchKind.
 * Kinds 0 and 1 share the same steps, differing only in the group and adapter they use. Those
 * steps are: hide progress, then on success hide retry, show groupAll, show the section group when
 * queryLive holds 1, and fill the adapter. On error they show the retry state. Any other kind
 * reacts to success only.
 */
package app.ui.search

import android.view.View
import app.remote.ApiResult
import app.remote.ErrorResult
import app.remote.LoadingResult
import app.remote.SuccessResult
import com.alrevik.ekitapyurdu.ui.main.search.SearchFragment
import kotlin.jvm.internal.Lambda

// searchKind 0 shows category results, 1 popular results, anything else search results.
class SearchStateObserver constructor(
    val searchFragment: SearchFragment,
    val searchKind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    fun handleState(state : ApiResult<*>) {
        when (searchKind) {
            0 -> {
                // The progress bar is hidden for every state, including loading. This is skipped
                // when binding is null, but the success branch below then requires a binding.
                searchFragment.binding?.let {
                    it.progressBarAllSearch.visibility = View.GONE
                }

                when (state) {
                    is SuccessResult<*> -> {
                        searchFragment.hideRetryGroup()
                        searchFragment.binding!!.groupAll.visibility = View.VISIBLE
                        // Only a queryLive value of 1 shows the category group. Other values or
                        // null leave its visibility unchanged.
                        searchFragment.viewModel.queryLive.value?.let { traj ->
                            if (traj == 1) {
                                searchFragment.binding!!.groupCategorySearch.visibility = View.VISIBLE
                            }
                        }
                        // A null adapter skips the update, while the group is still shown.
                        searchFragment.categoryAdapter?.setItems(state.value)
                    }
                    is ErrorResult -> {
                        SearchFragment.showRetryState(searchFragment)
                    }
                    is LoadingResult -> {}
                }

            }
            1 -> {
                searchFragment.binding?.let {
                    it.progressBarAllSearch.visibility = View.GONE
                }

                when (state) {
                    is SuccessResult<*> -> {
                        searchFragment.hideRetryGroup()
                        searchFragment.binding!!.groupAll.visibility = View.VISIBLE
                        searchFragment.viewModel.queryLive.value?.let { traj ->
                            if (traj == 1) {
                                searchFragment.binding!!.groupPopularSearch.visibility = View.VISIBLE
                            }
                        }
                        searchFragment.popularAdapter?.setItems(state.value)
                    }
                    is ErrorResult -> {
                        SearchFragment.showRetryState(searchFragment)
                    }
                    is LoadingResult -> {}
                }

            }
            else -> {
                // This branch requires a non-null binding even for loading and error states, which
                // are otherwise ignored.
                searchFragment.binding!!.progressBarAllSearch.visibility = View.GONE
                when (state) {
                    is SuccessResult<*> -> {
                        searchFragment.binding!!.groupResultSearch.visibility = View.VISIBLE
                        // The success value is cast to a list of strings without checking its
                        // element type.
                        searchFragment.suggestionAdapter?.submitList(state.value as List<String>)
                    }
                    else -> {}
                }
            }
        }
    }

    override fun invoke(p1: Any?) {
        // Any argument that is not an ApiResult throws ClassCastException.
        handleState(p1 as ApiResult<*>)
    }

}
