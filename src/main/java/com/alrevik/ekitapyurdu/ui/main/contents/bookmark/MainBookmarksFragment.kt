/*
 * Shows the bookmarks of one book in a list, inside a fragment that shares MainContentsViewModel
 * with its host activity. onCreate writes the book id from the fragment arguments into that shared
 * view model. onViewCreated finds four child views, builds a StubProgressBinding and a
 * BookmarkAdapter, and hooks three MainBookmarksObserver instances to view-model LiveData and to
 * the adapter's load state. Opening a row is passed on to the view model, while edit and delete do
 * nothing here.
 */
package com.alrevik.ekitapyurdu.ui.main.contents.bookmark

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StubProgressBinding
import ui.main.bookmarks.MainBookmarksObserver
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.ui.main.viewmodel.MainContentsViewModel
import com.alrevik.ekitapyurdu.ui.main.viewmodel.onOpen
import app.contents.BookmarkAdapter
import app.contents.ItemActionCallback
import app.contents.RecyclerItemWrapper
import dagger.hilt.android.AndroidEntryPoint
import ui.adapter.books.RetryButtonInflateListener
import androidx.viewbinding.ViewBindings as Navigation
import com.alrevik.ekitapyurdu.ui.main.viewmodel.bookmarkBookId
import com.alrevik.ekitapyurdu.ui.main.viewmodel.update

@AndroidEntryPoint
class MainBookmarksFragment: Hilt_MainBookmarksFragment(0), ItemActionCallback {
    /**
     * Scoped to the host activity, so every fragment in that activity that uses activityViewModels
     * gets this same instance and sees the id written in onCreate.
     */
    val viewModel: MainContentsViewModel by activityViewModels()

    /**
     * Set only between onViewCreated and onDestroyView; the !! uses below work because it is
     * assigned just before them.
     */
    @JvmField
    var binding: StubProgressBinding? = null
    @JvmField
    var adapter: BookmarkAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments nothing is written; with arguments but no "book_id" key, getInt
        // returns 0, so 0 is pushed as the id.
        arguments?.let { bundle ->
            viewModel.bookmarkBookId.update(bundle.getInt("book_id"))
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so both references are dropped to stop holding the
        // destroyed view hierarchy and the adapter attached to it.
        adapter = null
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        var id = R.id.layout_main_bookmark_error
        val stub = Navigation.findChildViewById(view, id) as ViewStub?
        if (stub != null) {
            id = R.id.progress_bar_main_bookmark
            val progress = Navigation.findChildViewById(view, id) as ProgressBar?
            if (progress != null) {
                id = R.id.recycler_view_main_bookmark
                val recycler = Navigation.findChildViewById(view, id) as RecyclerView?
                if (recycler != null) {
                    id = R.id.text_main_bookmarks_empty
                    val text = Navigation.findChildViewById(view, id) as TextView?
                    if (text != null) {
                        // The cast throws ClassCastException if the layout root is not a
                        // ConstraintLayout.
                        binding = StubProgressBinding(view as ConstraintLayout, stub, progress, recycler, text, 0)
                        adapter = BookmarkAdapter(this)
                        binding!!.recyclerView.adapter = adapter

                        // Bound to viewLifecycleOwner, so the observer is removed when the view is
                        // destroyed, and a recreated view registers a fresh one.
                        viewModel.flagJContents.observe(viewLifecycleOwner, MainBookmarksObserver(this, 0))

                        adapter?.addLoadStateListener(MainBookmarksObserver(this, 1))

                        viewModel.emptyLive.observe(viewLifecycleOwner, MainBookmarksObserver(this, 2))
                        binding!!.stub.setOnInflateListener(RetryButtonInflateListener(4, this))
                        return
                    }
                }
            }
        }
        // id holds the first view that could not be found
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    override fun onOpen(item: RecyclerItemWrapper<*>) {
        viewModel.onOpen(item)
    }
    /**
     * Bookmarks take no edit or delete action; these empty bodies only satisfy ItemActionCallback.
     */
    override fun onEdit(item: RecyclerItemWrapper<*>) {}
    override fun onDelete(item: RecyclerItemWrapper<*>) {}

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
