/*
 * Lists the notes of one book, built the same way as the highlights screen. It shares
 * MainContentsViewModel with the host activity, writes the book id from its arguments in onCreate,
 * and in onViewCreated finds four child views, puts them in a StubProgressBinding and wires up a
 * HighlightAdapter. Four NotesCallback instances are registered, one on the adapter's load state
 * and three on view-model LiveData bound to viewLifecycleOwner. Edit loads the item's section
 * through the view model, delete stores the item in sectionHandler and shows MainAddNoteFragment,
 * and open does nothing.
 */
package com.alrevik.ekitapyurdu.ui.main.contents.note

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
import ui.adapter.books.RetryButtonInflateListener
import app.notes.ui.NotesCallback
import androidx.viewbinding.ViewBindings as Navigation
import com.alrevik.ekitapyurdu.ui.main.viewmodel.bookId
import com.alrevik.ekitapyurdu.ui.main.viewmodel.update

@AndroidEntryPoint
class MainNotesFragment: Hilt_MainNotesFragment(0), ItemActionCallback {
    val viewModel: MainContentsViewModel by activityViewModels()

    /**
     * Holds the last value given to setMenuVisibility, and stays false until the host first calls
     * it.
     */
    @JvmField
    var visible = false
    @JvmField
    var binding: StubProgressBinding? = null
    /**
     * Same adapter type as the highlights screen, but built with 1 as the second argument there
     * where the highlights screen passes 2.
     */
    @JvmField
    var adapter: HighlightAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Writes the same bookId the highlights screen updates, so whichever of the two runs
        // onCreate last sets it; without a "book_id" key the value is 0.
        arguments?.let { bundle ->
            viewModel.bookId.update(bundle.getInt("book_id"))
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        // Cleared because the fragment can outlive its view; later access before the next
        // onViewCreated sees null.
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        var id = R.id.layout_main_notes_error
        val stub = Navigation.findChildViewById(view, id) as ViewStub?
        if (stub != null) {
            id = R.id.progress_bar_main_notes
            val progress = Navigation.findChildViewById(view, id) as ProgressBar?
            if (progress != null) {
                id = R.id.recycler_view_main_notes
                val recycler = Navigation.findChildViewById(view, id) as RecyclerView?
                if (recycler != null) {
                    id = R.id.text_main_notes_empty
                    val text = Navigation.findChildViewById(view, id) as TextView?
                    if (text != null) {
                        // The cast throws ClassCastException if the layout root is not a
                        // ConstraintLayout.
                        binding = StubProgressBinding(view as ConstraintLayout, stub, progress, recycler, text, 2)
                        adapter = HighlightAdapter(this, 1)
                        binding!!.recyclerView.adapter = adapter

                        // The load-state listener is added to the adapter, not to a lifecycle
                        // owner, so it lasts as long as this adapter instance, which onDestroyView
                        // drops.
                        adapter?.addLoadStateListener(NotesCallback(this, 0))
                        binding!!.stub.setOnInflateListener(RetryButtonInflateListener(6, this))
                        // Bound to viewLifecycleOwner, so each of these observers is removed when
                        // the view is destroyed and added again for a recreated view.
                        viewModel.flagHContents.observe(viewLifecycleOwner, NotesCallback(this, 1))
                        viewModel.itemsLive.observe(viewLifecycleOwner, NotesCallback(this, 2))
                        viewModel.errorLive.observe(viewLifecycleOwner, NotesCallback(this, 3))
                        return
                    }
                }
            }
        }
        // id holds the first view that could not be found
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onOpen(item: RecyclerItemWrapper<*>) {}
    /**
     * Hands the tapped wrapper to MainContentsViewModel.loadSection unchanged.
     */
    override fun onEdit(item: RecyclerItemWrapper<*>) { viewModel.loadSection(item) }
    override fun onDelete(item: RecyclerItemWrapper<*>) {
        // Set before show() so the item is already in the shared view model when the dialog is
        // created.
        viewModel.sectionHandler = item
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // callback arrives.
        MainAddNoteFragment().show(requireActivity().supportFragmentManager, "MainAddNoteFragment")
    }
    override fun setMenuVisibility(value: Boolean) {
        super.setMenuVisibility(value)
        // Copied after super so the flag matches what the base Fragment now holds.
        visible = value
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
