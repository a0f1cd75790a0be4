/*
 * Shows a paged list of books for the ad id taken from the navigation arguments, with a header
 * list above it and a load-state footer below. onCreate copies the ad id into the view model's
 * queryLive. Once the view exists, each PagingData from resultLive is submitted to the
 * BookAdapter. onViewCreated builds the adapters and attaches them to the recycler view.
 * onDestroyView detaches the recycler's adapter and drops every view-bound reference so none
 * outlives the view.
 */
package com.alrevik.ekitapyurdu.ui.main.books_ad

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import app.ui.binding.ProgressRecyclerBinding
import books.BookAdapter
import ui.booksad.BooksAdFragmentArgs
import ui.booksad.BooksAdFragmentHandler
import app.bookslist.CustomListAdapter
import app.click.ActionClickListener
import com.alrevik.ekitapyurdu.ui.main.viewmodel.BooksAdViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import loadstate.BooksLoadStateAdapter

@AndroidEntryPoint
class BooksAdFragment : Hilt_BooksAdFragment(0) {

    companion object {
        const val DEFAULT_ARG = 0
    }

    @JvmField var listAdapter: BookAdapter? = null
    @JvmField var headerAdapter: CustomListAdapter? = null
    private var concatAdapter: ConcatAdapter? = null
    @JvmField var binding: ProgressRecyclerBinding? = null
    private val viewModel: BooksAdViewModel by viewModels()
    /**
     * Being a Lazy, the arguments are parsed only on the first .value read, which happens in
     * onCreate.
     */
    @JvmField val navArgs: Lazy<BooksAdFragmentArgs> = navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Running in onCreate, the query is set once per fragment instance, not again each time
        // the view is recreated.
        viewModel.queryLive.value = navArgs.value.adId
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached before binding is nulled, because the binding is the only route
        // to the recycler view here.
        binding!!.recyclerView.adapter = null
        listAdapter = null
        headerAdapter = null
        concatAdapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Delays the enter transition for at most 400 ms, after which it starts anyway.
        postponeEnterTransition(400, TimeUnit.MILLISECONDS)
        binding = ProgressRecyclerBinding.bind(view)
        val bookAdapter = BookAdapter(BooksAdFragmentHandler(this, 0))
        listAdapter = bookAdapter
        // The retry lambda reads listAdapter when it runs, so after onDestroyView has nulled the
        // field, a retry does nothing.
        val booksWithLoadState = bookAdapter.withLoadStateFooter(BooksLoadStateAdapter { listAdapter?.retry() })
        val header = CustomListAdapter(0)
        headerAdapter = header
        // The header list comes first, then the books with their load-state row
        concatAdapter = ConcatAdapter(header, booksWithLoadState)
        binding!!.button.setOnClickListener(ActionClickListener(5, this))
        binding!!.recyclerView.adapter = concatAdapter
        listAdapter?.addLoadStateListener(BooksAdFragmentHandler(this, 1))
        // Submitting against the view's lifecycle ties paging collection to the view, so it stops
        // when the view is destroyed.
        viewModel.resultLive.observe(viewLifecycleOwner) { listAdapter?.submitData(viewLifecycleOwner.lifecycle, it as androidx.paging.PagingData<com.alrevik.ekitapyurdu.network.model.BookResponse>) }
    }
}
