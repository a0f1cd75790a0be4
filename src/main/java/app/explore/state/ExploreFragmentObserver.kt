/*
 * Reacts to explore screen values: state results switch the progress, retry and continue-reading
 * views and feed the section adapter, and a book fills the continue-reading card. Successes launch
 * follow-up loads in the view model's scope, heroes for kind 0 and ky order books for kind 1. Each
 * UI branch dereferences fragment.binding with !!, so a value arriving after the view is gone
 * throws.
 */
package app.explore.state

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.data.model.Book
import com.alrevik.ekitapyurdu.ui.main.explore.ExploreFragment
import app.click.ActionClickListener
import ui.adapter.books.ItemClickListener
import app.store.AppStore as StoreUtils
import app.goal.ui.GoalCacheState
import app.remote.ApiResult
import app.remote.ErrorResult
import app.remote.LoadingResult
import app.remote.SuccessResult
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Callbacks of [ExploreFragment]: kind 0 observes the explore sections state,
 * kind 1 the ky orders state, any other kind the last read book.
 */
class ExploreFragmentObserver constructor(val fragment: ExploreFragment, val kind: Int) : Function1<Any?, Any?> {
    /**
     * Dispatches on kind again; invoke routes only kinds 0 and 1 here, so the else branch handles
     * kind 1.
     */
    private fun handleState(e: ApiResult<*>) {
        when (kind) {
            0 -> { // explore section books observer
                when (e) {
                    is SuccessResult -> {
                        fragment.binding!!.progressBarExplore.visibility = View.GONE
                        // Layout states and slider positions are assigned before submitList, so
                        // rows bound from the new list can read them.
                        fragment.adapter?.let { it.layoutStates = fragment.viewModel.items }
                        fragment.adapter?.let { it.sliderPositions = fragment.viewModel.sectionItems }
                        fragment.adapter?.submitList(e.value as List<Explore?>)
                        // Schedule hero list load
                        val viewModel = fragment.viewModel
                        // The hero load runs in its own coroutine, so onLoadFinished is called
                        // without waiting for it.
                        viewModel.viewModelScope.launch { ExploreHeroLoader(viewModel).load() }
                        fragment.onLoadFinished()
                    }
                    is ErrorResult -> {
                        fragment.binding!!.progressBarExplore.visibility = View.GONE
                        fragment.binding!!.groupRetryExplore.visibility = View.VISIBLE
                        // The continue-reading card is hidden on error and while loading, even if
                        // the last-read branch showed it.
                        fragment.binding!!.layoutContinueReadContainer.root.visibility = View.GONE
                        fragment.onLoadFinished()
                    }
                    is LoadingResult -> {
                        fragment.binding!!.progressBarExplore.visibility = View.VISIBLE
                        fragment.binding!!.groupRetryExplore.visibility = View.GONE
                        fragment.binding!!.layoutContinueReadContainer.root.visibility = View.GONE
                    }
                }
            }
            else -> { // ky orders observer
                // Loading and error results for ky orders are ignored.
                if (e is SuccessResult) {
                    val viewModel = fragment.viewModel
                    val kyOrderBooks = e.value as List<*>
                    val title = fragment.getString(R.string.ky_orders)
                    viewModel.viewModelScope.launch { KyOrderBooksLoader(kyOrderBooks, viewModel, title).load() }
                }
            }
        }
    }

    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0, 1 -> { handleState(p as ApiResult<*>); Unit }
            else -> { // last read book
                val b = p as Book?
                if (b != null) {
                    val f = fragment
                    // Both store fields must be set before a book arrives, although only
                    // preferences is read here.
                    if (StoreUtils.preferences == null || StoreUtils.cipher == null) throw Exception("StoreUtils has not initilaized")
                    // The card appears only when this preference is true; it defaults to false
                    // when absent.
                    val enabled = StoreUtils.preferences!!.getBoolean("book_last_read", false)
                    if (enabled) {
                        val binding = f.binding!!
                        val container = binding.layoutContinueReadContainer
                        container.root.visibility = View.VISIBLE
                        container.textViewBookName.text = b.title
                        val context: Context = f.requireContext()
                        // The cover is read from the temp dir path as bookId2 plus .jpg into
                        // dividerView, which must be an ImageView.
                        Glide.with(context)
                            .load(GoalCacheState.tempDirPath + "/" + b.bookId2 + ".jpg")
                            .into(container.dividerView as ImageView)
                        container.root.setOnClickListener(ItemClickListener(f, 5, b))
                        container.imageViewClose.setOnClickListener(ActionClickListener(18, binding))
                    }
                }
                Unit
            }
        }
    }

}
