/*
 * Shows a paged list for the publisher whose id comes from the navigation arguments, with a sort
 * option in the app bar menu. onCreate passes the id to the view model. onViewCreated looks up the
 * layout's views, builds the binding, registers the sort menu handler, and wires a paging adapter
 * to the RecyclerView with a load-state footer and a retry button. Each PagingData from the view
 * model's resultState is submitted to the adapter, whose refresh state toggles the progress bar
 * and error group, while a chosen sort value is written to the view model's pageState.
 * onDestroyView detaches the adapter and clears both references.
 */
package com.alrevik.ekitapyurdu.ui.main.books_publishers

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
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
import com.google.android.material.button.MaterialButton
import app.goal.ui.AppInitializer
import app.publishers.ui.PublisherAdapter
import app.publishers.ui.BooksPublisherFragmentArgs
import app.ui.binding.ProgressRecyclerButtonBinding
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.ui.main.viewmodel.BooksPublisherViewModel
import java.util.concurrent.TimeUnit
import loadstate.BooksLoadStateAdapter
import extensions.setupMorphSharedAxisExitTransition
import app.flow.LambdaDispatcher

class BooksPublisherFragment() : Hilt_BooksPublisherFragment(0) {

    val viewModel: BooksPublisherViewModel by viewModels()

    private val navArgs: BooksPublisherFragmentArgs by navArgs()

    @JvmField
    var publisherAdapter: PublisherAdapter? = null

    @JvmField var binding: ProgressRecyclerButtonBinding? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // Set in onCreate so the id is written once per fragment instance, before onViewCreated
        // starts observing the view model.
        viewModel.publisherIdLive.value = navArgs.publisherId
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.book_list_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.sort_by) {
            // pageState must hold an Int when the dialog opens, since a null value makes the cast
            // throw; the value the user picks replaces it.
            AppInitializer.showSortByDialog(requireContext(), viewModel.pageState.value as Int) { sortValue: Int ->
                viewModel.pageState.value = sortValue
            }
        }
        return false
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        // Delays the enter transition until startPostponedEnterTransition is called or 400 ms
        // pass.
        postponeEnterTransition(400L, TimeUnit.MILLISECONDS)

        // Tracks the view that is looked up, for the error message when one is missing
        var missingId = R.id.btn_retry_books_publisher
        val btnRetry: MaterialButton? = ViewBindings.findChildViewById(view, R.id.btn_retry_books_publisher)
        if (btnRetry != null) {
            missingId = R.id.group_retry_books_publisher
            val errorViewGroup: Group? = ViewBindings.findChildViewById(view, R.id.group_retry_books_publisher)
            if (errorViewGroup != null) {
                missingId = R.id.progress_bar_books_publisher
                val progressBar: ProgressBar? = ViewBindings.findChildViewById(view, R.id.progress_bar_books_publisher)
                if (progressBar != null) {
                    missingId = R.id.recycler_view_books_publisher
                    val recyclerView: RecyclerView? = ViewBindings.findChildViewById(view, R.id.recycler_view_books_publisher)
                    if (recyclerView != null) {
                        missingId = R.id.text_view_error_books_publisher
                        val errorTextView: TextView? = ViewBindings.findChildViewById(view, R.id.text_view_error_books_publisher)
                        if (errorTextView != null) {
                            // Requires the root view to be a ConstraintLayout, otherwise the cast
                            // throws.
                            binding = ProgressRecyclerButtonBinding(view as ConstraintLayout, btnRetry, errorViewGroup, progressBar, recyclerView, 1)
                            // Passes the same menu resource plus a sort handler; the handler
                            // returns true only for the sort item, so any other item is reported
                            // as not consumed.
                            setupMorphSharedAxisExitTransition(
                                R.menu.book_list_menu,
                                { item: MenuItem ->
                                    var result = false
                                    if (item.itemId == R.id.sort_by) {
                                        AppInitializer.showSortByDialog(requireContext(), viewModel.pageState.value as Int) { sortValue: Int ->
                                            viewModel.pageState.value = sortValue
                                        }
                                        result = true
                                    }
                                    result
                                },
                                null,
                            )

                            publisherAdapter = PublisherAdapter(LambdaDispatcher(5, this))
                            // Retry goes through the adapter, which repeats its failed loads
                            // rather than rebuilding the data.
                            binding!!.button.setOnClickListener {
                                publisherAdapter?.retry()
                            }
                            // Wraps the adapter so a footer row shows the append load state, with
                            // its own retry into the same adapter.
                            binding!!.recyclerView.adapter = publisherAdapter?.withLoadStateFooter(
                                BooksLoadStateAdapter {
                                    publisherAdapter?.retry()
                                },
                            )

                            publisherAdapter?.addLoadStateListener { combinedLoadStates ->
                                val refreshState = combinedLoadStates.refresh
                                binding?.let {
                                    // Only the refresh state counts: Loading shows the progress
                                    // bar, Error shows the retry group, and NotLoading hides both;
                                    // binding?. skips the update once the view is gone.
                                    it.progressBar.isVisible = refreshState is LoadState.Loading
                                    it.group.isVisible = refreshState is LoadState.Error
                                }
                            }

                            // Observed with viewLifecycleOwner, so data stops flowing to the
                            // adapter once the view is destroyed; the cast checks only the
                            // PagingData type, not its erased element type.
                            viewModel.resultState.observe(viewLifecycleOwner) { state ->
                                publisherAdapter?.submitData(viewLifecycleOwner.lifecycle, state as androidx.paging.PagingData<com.alrevik.ekitapyurdu.network.model.BookResponse>)
                            }
                            return
                        }
                    }
                }
            }
        }
        // Reached only if a lookup failed; missingId names the first missing view in lookup order.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Detaching the adapter first lets the RecyclerView release it before the fragment drops
        // its references.
        binding!!.recyclerView.setAdapter(null)
        publisherAdapter = null
        binding = null
        super.onDestroyView()
    }
}
