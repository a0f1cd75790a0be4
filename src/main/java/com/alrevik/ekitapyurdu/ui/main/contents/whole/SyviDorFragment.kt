/*
 * Shows a list from the activity-scoped MainContentsViewModel in a RecyclerView, together with a
 * progress bar, an empty-state text and an error ViewStub. onCreate pushes the "book_id" argument
 * into pageLive. onViewCreated then builds the binding and HighlightAdapter and observes
 * headerContents, itemsLive and errorLive for the life of the view. The fragment implements
 * ItemActionCallback: delete stores the item in the view model and opens MainAddNoteFragment, and
 * edit asks the view model to load it.
 */
package com.alrevik.ekitapyurdu.ui.main.contents.whole

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.StubProgressBinding
import com.alrevik.ekitapyurdu.R.id as ViewIds
import com.alrevik.ekitapyurdu.ui.main.contents.add_note.MainAddNoteFragment
import com.alrevik.ekitapyurdu.ui.main.viewmodel.MainContentsViewModel
import com.alrevik.ekitapyurdu.ui.main.viewmodel.update
import com.alrevik.ekitapyurdu.ui.main.viewmodel.sectionHandler
import app.contents.HighlightAdapter
import app.contents.ItemActionCallback
import app.contents.RecyclerItemWrapper
import app.syvidor.SyviDorObserver
import observers.FragmentObserver
import ui.adapter.books.RetryButtonInflateListener

class SyviDorFragment : Hilt_SyviDorFragment(0), ItemActionCallback {

    /**
     * Scoped to the host activity, so pageLive and sectionHandler written here are shared with any
     * other fragment of that activity that requests MainContentsViewModel.
     */
    val viewModel: MainContentsViewModel by activityViewModels()
    /**
     * Starts false and changes only through setMenuVisibility.
     */
    var menuVisible = false
    /**
     * Non-null only between onViewCreated and onDestroyView; the binding!! uses below rely on that
     * window.
     */
    var binding: StubProgressBinding? = null
    @JvmField
    var adapter: HighlightAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle pageLive is left untouched; a bundle without "book_id" pushes
        // 0, the Bundle.getInt default.
        arguments?.run {
            viewModel.pageLive.update(getInt("book_id"))
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping these stops the fragment from holding the destroyed view hierarchy; a new pair
        // is built on the next onViewCreated.
        adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The id looked up last names the view that is missing.
        var missingId = ViewIds.layout_main_whole_error
        run {
            // Each failed lookup leaves the run block with missingId still on that id. For
            // example, if the RecyclerView is absent, missingId is recycler_view_main_whole and
            // the exception below names it.
            val stub = ViewBindings.findChildViewById<ViewStub>(view, missingId) ?: return@run
            missingId = ViewIds.progress_bar_main_whole
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@run
            missingId = ViewIds.recycler_view_main_whole
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            missingId = ViewIds.text_main_whole_empty
            val emptyText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            // The root must be a ConstraintLayout, or this cast throws.
            binding = StubProgressBinding(view as ConstraintLayout, stub, progressBar, recyclerView, emptyText, 3)

            adapter = HighlightAdapter(this, 0)
            binding!!.recyclerView.adapter = adapter
            adapter?.addLoadStateListener(SyviDorObserver(this, 0))
            binding!!.stub.setOnInflateListener(RetryButtonInflateListener(7, this))
            // Tied to viewLifecycleOwner, so these observers are removed at onDestroyView and
            // added again for each new view.
            viewModel.headerContents.observe(viewLifecycleOwner, FragmentObserver(12, SyviDorObserver(this, 1)))
            viewModel.itemsLive.observe(viewLifecycleOwner, FragmentObserver(12, SyviDorObserver(this, 2)))
            viewModel.errorLive.observe(viewLifecycleOwner, FragmentObserver(12, SyviDorObserver(this, 3)))
            // Reached only when every view was found, which skips the throw below.
            return
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Opening an item does nothing in this fragment.
     */
    override fun onOpen(rawItem: RecyclerItemWrapper<*>) {

    }

    override fun onDelete(rawItem: RecyclerItemWrapper<*>) {
        // This must be set before the dialog is shown so the view model already holds the item.
        viewModel.sectionHandler = rawItem
        MainAddNoteFragment().show(requireActivity().supportFragmentManager, "MainAddNoteFragment")
    }

    override fun onEdit(rawItem: RecyclerItemWrapper<*>) {
        viewModel.loadSection(rawItem)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        this.menuVisible = menuVisible
    }
}
