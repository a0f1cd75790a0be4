/*
 * Lists the highlights of one book and lets the user act on them, sharing MainContentsViewModel
 * with the host activity. onCreate writes the book id from the arguments into the shared view
 * model. onViewCreated finds four child views, builds a StubProgressBinding and a
 * HighlightAdapter, and registers four HighlightsBinder instances on view-model LiveData and on
 * the adapter's load state. Edit asks the view model to load the item's section, delete stores the
 * item on the view model and shows MainAddNoteFragment, and open does nothing. visible mirrors the
 * latest setMenuVisibility value.
 */
package com.alrevik.ekitapyurdu.ui.main.contents.highlight

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StubProgressBinding
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.ui.main.contents.add_note.MainAddNoteFragment
import com.alrevik.ekitapyurdu.ui.main.viewmodel.MainContentsViewModel
import com.alrevik.ekitapyurdu.ui.main.viewmodel.sectionHandler
import app.contents.HighlightAdapter
import app.contents.ItemActionCallback
import app.contents.RecyclerItemWrapper
import dagger.hilt.android.AndroidEntryPoint
import main.highlights.HighlightsBinder
import ui.adapter.books.RetryButtonInflateListener
import androidx.viewbinding.ViewBindings as Navigation
import com.alrevik.ekitapyurdu.ui.main.viewmodel.bookId
import com.alrevik.ekitapyurdu.ui.main.viewmodel.update

@AndroidEntryPoint
class MainHighlightsFragment : Hilt_MainHighlightsFragment(0), ItemActionCallback {
    val viewModel: MainContentsViewModel by activityViewModels()

    /**
     * Holds the last value given to setMenuVisibility, and stays false until the host first calls
     * it.
     */
    @JvmField
    var visible = false
    @JvmField
    var binding: StubProgressBinding? = null
    @JvmField
    var adapter: HighlightAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Writes bookId, not bookmarkBookId as the bookmarks screen does; a missing "book_id" key
        // gives 0 from getInt.
        arguments?.let { bundle ->
            viewModel.bookId.update(bundle.getInt("book_id"))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both references are cleared because the fragment can outlive its view and must not keep
        // the old hierarchy alive.
        adapter = null
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        var id = R.id.layout_main_highlights_error
        val stub = Navigation.findChildViewById(view, id) as ViewStub?
        if (stub != null) {
            id = R.id.progress_bar_main_highlights
            // If this lookup fails, id is progress_bar_main_highlights, so the exception names
            // that resource even though the stub was found.
            val progressBar = Navigation.findChildViewById(view, id) as ProgressBar?
            if (progressBar != null) {
                id = R.id.recycler_view_main_highlight
                val recyclerView = Navigation.findChildViewById(view, id) as RecyclerView?
                if (recyclerView != null) {
                    id = R.id.text_main_highlights_empty
                    val emptyText = Navigation.findChildViewById(view, id) as TextView?
                    if (emptyText != null) {
                        // The cast throws ClassCastException if the layout root is not a
                        // ConstraintLayout.
                        binding = StubProgressBinding(view as ConstraintLayout, stub, progressBar, recyclerView, emptyText, 1)
                        adapter = HighlightAdapter(this, 2)
                        // binding!! cannot fail here because binding was assigned two lines above.
                        binding!!.recyclerView.adapter = adapter

                        viewModel.flagIContents.observe(viewLifecycleOwner, HighlightsBinder(this, 0))
                        adapter?.addLoadStateListener(HighlightsBinder(this, 1))

                        binding!!.stub.setOnInflateListener(RetryButtonInflateListener(5, this))
                        // The notes screen observes this same itemsLive and errorLive, so when
                        // both fragments share one activity they receive the same values.
                        viewModel.itemsLive.observe(viewLifecycleOwner, HighlightsBinder(this, 2))
                        viewModel.errorLive.observe(viewLifecycleOwner, HighlightsBinder(this, 3))
                        return
                    }
                }
            }
        }
        // id holds the first view that could not be found
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    override fun onOpen(item: RecyclerItemWrapper<*>) { }
    override fun onEdit(item: RecyclerItemWrapper<*>) {
        // Hands the tapped wrapper to MainContentsViewModel.loadSection unchanged.
        viewModel.loadSection(item)
    }
    override fun onDelete(item: RecyclerItemWrapper<*>) {
        // Set before show() so the item is already stored in the shared view model when the dialog
        // is created.
        viewModel.sectionHandler = item
        // Uses the activity's fragment manager, so the dialog is attached to the activity;
        // requireActivity throws IllegalStateException if the fragment is not attached.
        MainAddNoteFragment().show(requireActivity().supportFragmentManager, "MainAddNoteFragment")
    }
    override fun setMenuVisibility(value: Boolean) {
        super.setMenuVisibility(value)
        visible = value
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
