/*
 * Shows a paged list of books for the custom list whose id comes from the navigation arguments.
 * onCreate hands that id to the view model. onViewCreated looks up the layout's views, builds the
 * binding and a paging adapter, then feeds each PagingData from the view model's resultState into
 * that adapter. The adapter's refresh state drives the progress bar and error group, and both the
 * footer and the retry button call the adapter's retry. onDestroyView drops the adapter and
 * binding, and every callback reads them through safe calls.
 */
package com.alrevik.ekitapyurdu.ui.main.books_custom_list

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.bookslist.BookAdapter
import app.bookslist.BooksCustomListFragmentArgs
import app.ui.binding.ProgressRecyclerBinding
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.ui.main.viewmodel.BooksCustomListViewModel
import java.util.concurrent.TimeUnit
import loadstate.BooksLoadStateAdapter

class BooksCustomListFragment() : Hilt_BooksCustomListFragment(0) {

    private val viewModel: BooksCustomListViewModel by viewModels()

    private val navArgs: BooksCustomListFragmentArgs by navArgs()

    var listAdapter: BookAdapter? = null

    var binding: ProgressRecyclerBinding? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // Runs in onCreate, not onViewCreated, so the id is set once per fragment instance and not
        // again each time the view is rebuilt from the back stack.
        viewModel.listIdLive.value = navArgs.customListId
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        // Holds the enter transition until startPostponedEnterTransition is called or 300 ms pass,
        // whichever comes first.
        postponeEnterTransition(300L, TimeUnit.MILLISECONDS)

        // Tracks the view that is looked up, for the error message when one is missing
        var missingId = R.id.btn_retry_books_custom_list
        val retryButton: Button? = ViewBindings.findChildViewById(view, R.id.btn_retry_books_custom_list)
        if (retryButton != null) {
            missingId = R.id.group_retry_books_custom_list
            val errorGroup: Group? = ViewBindings.findChildViewById(view, R.id.group_retry_books_custom_list)
            if (errorGroup != null) {
                missingId = R.id.progress_bar_books_custom_list
                val progressBar: ProgressBar? = ViewBindings.findChildViewById(view, R.id.progress_bar_books_custom_list)
                if (progressBar != null) {
                    missingId = R.id.recycler_view_custom_list_books
                    val recyclerView: RecyclerView? = ViewBindings.findChildViewById(view, R.id.recycler_view_custom_list_books)
                    if (recyclerView != null) {
                        missingId = R.id.text_view_error_books_custom_list
                        val errorTextView: TextView? = ViewBindings.findChildViewById(view, R.id.text_view_error_books_custom_list)
                        if (errorTextView != null) {
                            // The cast requires the layout's root to be a ConstraintLayout; any
                            // other root type throws ClassCastException here.
                            binding = ProgressRecyclerBinding(view as ConstraintLayout, retryButton, errorGroup, progressBar, recyclerView, 1)
                            listAdapter = BookAdapter()
                            binding!!.recyclerView.adapter = listAdapter

                            // Observing with viewLifecycleOwner stops delivery once the view is
                            // destroyed; the cast checks only that the value is PagingData, since
                            // its element type is erased.
                            viewModel.resultState.observe(viewLifecycleOwner) { state ->
                                listAdapter?.submitData(viewLifecycleOwner.lifecycle, state as androidx.paging.PagingData<com.alrevik.ekitapyurdu.network.model.BookResponse>)
                            }

                            // Replaces the adapter set just above with a wrapper that adds a
                            // load-state footer row, whose retry action retries the book adapter.
                            binding!!.recyclerView.adapter = listAdapter?.withLoadStateFooter(
                                BooksLoadStateAdapter {
                                    listAdapter?.retry()
                                },
                            )
                            listAdapter?.addLoadStateListener { loadStates ->
                                val refreshState = loadStates.refresh
                                binding?.let {
                                    // Only the refresh state counts: Loading shows just the
                                    // progress bar, Error shows just the retry group, and
                                    // NotLoading hides both.
                                    it.progressBar.isVisible = refreshState is LoadState.Loading
                                    it.group.isVisible = refreshState is LoadState.Error
                                }
                            }
                            binding!!.button.setOnClickListener {
                                listAdapter?.retry()
                            }
                            return
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds the id of the first
        // absent view, e.g. the progress bar's id if the button and group were found but it was
        // not.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        listAdapter = null
        binding = null
        super.onDestroyView()
    }
}
