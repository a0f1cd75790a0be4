/*
 * Shows a paged list of book contents with a progress bar, a retry footer and an error stub for a
 * failed first load. onCreate resets the view model's query; onViewCreated builds a new adapter
 * for each view, sends every PagingData emission into it, and lets a load-state listener switch
 * between the progress bar and the error layout. onDestroyView drops the adapter and binding.
 */
package com.alrevik.ekitapyurdu.ui.main.book_contents

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alrevik.ekitapyurdu.ui.main.viewmodel.BookContentsViewModel
import ui.adapter.books.BookContentAdapter
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentBookContentsBinding
import java.util.concurrent.TimeUnit
import androidx.paging.PagingData
import androidx.paging.LoadState
import androidx.paging.CombinedLoadStates
import loadstate.BooksLoadStateAdapter

@AndroidEntryPoint
class BookContentsFragment : Hilt_BookContentsFragment(0) {

    /**
     * Non-null only from onViewCreated until onDestroyView.
     */
    private var contentsBinding: FragmentBookContentsBinding? = null

    private val viewModel: BookContentsViewModel by viewModels()

    @JvmField
    var contentsAdapter: BookContentAdapter? = null


    /**
     * Runs once per fragment instance rather than once per view, so the empty query is in place
     * before onViewCreated starts observing contents.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Start with an empty query
        viewModel.queryState.value = ""
    }

    override fun onDestroyView() {
        super.onDestroyView()

        contentsAdapter = null
        contentsBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The enter transition waits until startPostponedEnterTransition is called or 400 ms pass.
        postponeEnterTransition(400, TimeUnit.MILLISECONDS)

        contentsBinding = FragmentBookContentsBinding.bind(view)

        contentsAdapter = BookContentAdapter()
        // The footer shows the state of page appends, and its retry re-runs the failed load on
        // this same adapter.
        contentsBinding!!.recyclerBookContents.adapter = contentsAdapter?.withLoadStateFooter(BooksLoadStateAdapter { contentsAdapter?.retry() })

        // Submitting with the view's lifecycle stops the paging collection when the view is
        // destroyed.
        viewModel.contents.observe(viewLifecycleOwner) { pagingData ->
            contentsAdapter?.submitData(viewLifecycleOwner.lifecycle, pagingData as PagingData<Any>)
        }

        contentsAdapter?.addLoadStateListener {
            // The progress bar stays visible while the adapter holds zero items and the first load has
            // not failed, including after a load that returns nothing.
            val hasItems = (contentsAdapter?.itemCount ?: 0) > 0
            // With zero items and a failed refresh, the error layout shows and the progress bar
            // hides; a failed refresh while items are shown leaves the list as it is.
            val showError = !hasItems && (it as CombinedLoadStates).refresh is LoadState.Error
            contentsBinding?.progressBarBookContents?.visibility = if (hasItems || showError) View.GONE else View.VISIBLE
            contentsBinding?.layoutBookContentsError?.visibility = if (showError) View.VISIBLE else View.GONE
        }

        // The callback runs when the stub inflates on its first change to VISIBLE, so the retry
        // click is attached to the inflated view.
        contentsBinding!!.layoutBookContentsError.setOnInflateListener { _, inflated ->
            inflated.setOnClickListener { contentsAdapter?.retry() }
        }
    }
}
