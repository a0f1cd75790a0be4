/*
 * Shows the user's custom lists from a CustomListsViewModel scoped to this fragment. onCreate
 * requests the lists once per fragment instance. onViewCreated builds the binding by hand,
 * attaches a CustomListAdapter and passes each listsLive value to submitDiff. onDestroyView copies
 * the adapter's layoutStates into viewModel.listsByKey before dropping the adapter, so that map
 * outlives the view.
 */
package com.alrevik.ekitapyurdu.ui.main.custom_list

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.HighlightOptionsBinding
import com.alrevik.ekitapyurdu.R.id as ViewIds
import com.alrevik.ekitapyurdu.ui.main.viewmodel.CustomListsViewModel
import app.bookslist.CustomListAdapter
import observers.FragmentObserver
import ui.adapter.books.RetryButtonInflateListener
import java.util.concurrent.TimeUnit
import customlist.*

class CustomListsFragment : Hilt_CustomListsFragment(0) {

    // Scoped to the fragment, so the lists and listsByKey survive view recreation but not removal
    // of the fragment.
    val viewModel: CustomListsViewModel by viewModels()
    private var binding: HighlightOptionsBinding? = null
    private var adapter: CustomListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, so recreating the view does not repeat this
        // request.
        viewModel.getLists()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // This must run before adapter is cleared. With a null adapter or null layoutStates,
        // listsByKey keeps its old value.
        @Suppress("UNCHECKED_CAST") (adapter?.layoutStates as MutableMap<Int, String>?)?.run { viewModel.listsByKey = this }
        adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The enter transition waits at most 400 ms and then starts on its own.
        postponeEnterTransition(400, TimeUnit.MILLISECONDS)
        // The id looked up last names the view that is missing.
        var missingId = ViewIds.layout_custom_lists_error
        run {
            // A failed lookup leaves missingId on that id, and the throw below names it.
            val stub = ViewBindings.findChildViewById<ViewStub>(view, missingId) ?: return@run
            missingId = ViewIds.progress_bar_custom_lists
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@run
            missingId = ViewIds.recycler_custom_lists
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            // The root must be a FrameLayout, or this cast throws.
            binding = HighlightOptionsBinding(view as FrameLayout, stub, progressBar, recyclerView, 3)
            adapter = CustomListAdapter(1)
            (binding!!.shareText as RecyclerView).adapter = adapter
            viewModel.listsLive.observe(viewLifecycleOwner, FragmentObserver(13) {
                // adapter?. makes this a no-op once the adapter is cleared.
                adapter?.submitDiff(it, binding)
            })
            (binding!!.editText as ViewStub).setOnInflateListener(RetryButtonInflateListener(8, this))
            return
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
