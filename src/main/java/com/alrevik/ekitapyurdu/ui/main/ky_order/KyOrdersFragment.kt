/*
 * Shows a paged list whose data comes from the view model's orders state and is pushed into the
 * adapter on each emission. The adapter's refresh state drives a progress bar and an error group
 * with a retry button. The binding and adapter exist only between onViewCreated and onDestroyView,
 * so callbacks reach them through safe calls.
 */
package com.alrevik.ekitapyurdu.ui.main.ky_order

import adapters.BookCountAdapter
import app.flow.LambdaDispatcher
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import com.alrevik.ekitapyurdu.ui.main.viewmodel.KyOrdersViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ProgressRecyclerButtonBinding
import loadstate.BooksLoadStateAdapter
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class KyOrdersFragment : Hilt_KyOrdersFragment(0) {

    var binding: ProgressRecyclerButtonBinding? = null
    var adapter: BookCountAdapter? = null

    private val viewModel by viewModels<KyOrdersViewModel>()

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing these avoids holding the destroyed view; late callbacks then do nothing.
        adapter = null
        binding = null
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The enter transition starts after at most 400 ms.
        postponeEnterTransition(400, TimeUnit.MILLISECONDS)
        val bind = ProgressRecyclerButtonBinding.bind(view)
        binding = bind
        adapter = BookCountAdapter(LambdaDispatcher(7, this))

        bind.button.setOnClickListener {
            adapter?.retry()
        }

        // The list is shown together with a footer that reports the paging load state
        bind.recyclerView.adapter = adapter?.withLoadStateFooter(
            BooksLoadStateAdapter {
                adapter?.retry()
            }
        )

        adapter?.addLoadStateListener { loadStates ->
            binding?.run {
                // Loading shows the progress bar and Error shows the retry group; NotLoading hides
                // both.
                progressBar.isVisible = loadStates.refresh is LoadState.Loading
                group.isVisible = loadStates.refresh is LoadState.Error
            }
        }

        viewModel.ordersState.observe(viewLifecycleOwner) {
            // Tying submission to the view lifecycle stops paging collection when the view is
            // destroyed.
            adapter?.submitData(viewLifecycleOwner.lifecycle, it as androidx.paging.PagingData<Any>)
        }
    }
}
