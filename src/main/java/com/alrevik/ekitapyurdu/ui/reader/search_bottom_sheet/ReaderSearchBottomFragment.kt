/*
 * Shows the reader search as a bottom sheet. Its SearchView passes queries of two or more
 * characters to the hosting activity through IReaderSearch and empties the list when cleared. The
 * activity-wide ReaderActivityViewModel feeds it in three ways: errorState carries the result list
 * shown in the RecyclerView, loadingState marks a running request, and themeState shows or hides a
 * non-cancelable loading dialog. onCreateView must run before onViewCreated, which reads the
 * binding and builds the adapter from the listener it has just set. Scrolling down near the end
 * requests the next page, and dismissing unlocks the activity's orientation.
 */
package com.alrevik.ekitapyurdu.ui.reader.search_bottom_sheet

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.ReaderActivity
import com.alrevik.ekitapyurdu.ui.reader.search.IReaderSearch
import com.alrevik.ekitapyurdu.ui.reader.search.nextPage
import com.alrevik.ekitapyurdu.ui.reader.search.removePagingLoading
import app.reader.search.SearchResultAdapter
import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel
import app.ui.binding.BookmarkItemBinding
import dialog.AddNoteShowListener
import util.DimensionUtils

class ReaderSearchBottomFragment : Hilt_ReaderSearchBottomFragment() {

    private val viewModel by activityViewModels<ReaderActivityViewModel>()

    /**
     * Set in onCreateView and nulled in onDestroyView; the binding!! uses in onViewCreated and the
     * scroll listener depend on that window.
     */
    private var binding: BookmarkItemBinding? = null
    private var adapter: SearchResultAdapter? = null
    private var listener: IReaderSearch? = null
    /**
     * Created in onViewCreated and cancelled in onDestroyView, so it does not outlive the view.
     */
    private var loadingDialog: Dialog? = null

    /**
     * True while a request runs; it keeps the scroll listener from starting another page.
     */
    private var pendingSearch = false
    /**
     * Paging is allowed only while the last result list was non-empty.
     */
    private var hasResults = false
    /**
     * First fully visible row when the keyboard was last hidden.
     */
    private var lastPosition: Int = DEFAULT_VALUE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_reader_search_bottom, null, false)
        val mainView: ConstraintLayout? = ViewBindings.findChildViewById(root, R.id.reader_search_bottom_sheet)
        val dividerView: RecyclerView? = ViewBindings.findChildViewById(root, R.id.recycler_view_reader_search_bottom)
        val btnClose: SearchView? = ViewBindings.findChildViewById(root, R.id.search_view_reader_search)
        val decorView: View? = ViewBindings.findChildViewById(root, R.id.view_decor_reader_search)
        // The first missing view is named in the exception, so a layout without these IDs fails
        // right here.
        if (mainView == null || dividerView == null || btnClose == null || decorView == null) {
            val missingId = when {
                mainView == null -> R.id.reader_search_bottom_sheet
                dividerView == null -> R.id.recycler_view_reader_search_bottom
                btnClose == null -> R.id.search_view_reader_search
                else -> R.id.view_decor_reader_search
            }
            val missingResourceEntryName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $missingResourceEntryName")
        }
        binding = BookmarkItemBinding(root as CoordinatorLayout, mainView, dividerView, btnClose, decorView)

        btnClose.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            // Passes false to queryTextSubmitSource; the full-screen search fragment passes true.
            override fun onQueryTextSubmit(query: String?): Boolean {
                listener?.queryTextSubmitSource(false)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null or empty query drops the list and turns paging off until a non-empty
                // result list arrives.
                if (newText == null || newText == "") {
                    adapter?.submitList(null)
                    adapter?.notifyItemRangeRemoved(0, adapter?.currentList?.size ?: 0)
                    hasResults = false
                    return false
                }

                // A single character is ignored; two or more, for example "ki", go to the
                // activity.
                if (newText.length < 2) return false
                listener?.queryTextChangeSource(newText, false)
                return false
            }
        })

        viewModel.loadingState.observe(viewLifecycleOwner) {
            it?.let { isLoading ->
                pendingSearch = isLoading == 1
                if (isLoading == 0) {
                    adapter?.removePagingLoading()
                }
            }
        }
        return binding!!.rootCoordinator
    }

    /**
     * The loading dialog is cancelled, and the adapter and scroll listener are detached before
     * binding is nulled.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loadingDialog?.let {
            it.cancel()
            loadingDialog = null
        }
        adapter = null
        listener = null
        (binding!!.dividerView as RecyclerView).adapter = null
        (binding!!.dividerView as RecyclerView).removeOnScrollListener(scrollListener)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The hosting activity must implement IReaderSearch, or this cast throws.
        listener = requireActivity() as IReaderSearch

        // Non-cancelable loading dialog with a transparent background
        val dialog = Dialog(requireContext())
        val layout = LayoutInflater.from(requireContext()).inflate(R.layout.layout_loading_dialog, null)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(layout)
        // With cancelable off, back presses do not close it; it stays until themeState turns
        // false.
        dialog.setCancelable(false)
        loadingDialog = dialog

        (binding!!.dividerView as RecyclerView).itemAnimator = null
        // This line has to come after listener is set, because the !! throws on a null listener.
        adapter = SearchResultAdapter(listener!!)
        (binding!!.dividerView as RecyclerView).addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        (binding!!.dividerView as RecyclerView).addOnScrollListener(scrollListener)
        (binding!!.dividerView as RecyclerView).adapter = adapter
        // The results so far (empty once the search is reset) fill the list; paging is allowed
        // only while there are results.
        viewModel.errorState.observe(viewLifecycleOwner) {
            (it as? List<*>)?.let { results ->
                adapter!!.submitList(results.filterIsInstance<app.reader.SearchResult>())
                adapter!!.notifyDataSetChanged()
                // Example: an empty list sets hasResults false, so scrolling cannot page, while a
                // list of three results allows it; either way, any pending request is marked
                // finished.
                hasResults = results.isNotEmpty()
                pendingSearch = false
            }
        }

        viewModel.themeState.observe(viewLifecycleOwner) { theme ->
            theme?.let {
                // True shows the loading dialog, false dismisses it, and null is ignored.
                if (it == true) {
                    loadingDialog?.show()
                } else {
                    loadingDialog?.dismiss()
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener is the hosting activity, cast here to ReaderActivity to unlock orientation;
        // once onDestroyView has nulled it, the unlock is skipped.
        listener?.let {
            (it as ReaderActivity).setOrientationLocked(false)
        }
        DimensionUtils.hideKeyboard(this)
        super.onDismiss(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        // AddNoteShowListener is attached to the dialog, which super.onCreateDialog creates,
        // before it is returned.
        bottomSheetDialog.setOnShowListener(AddNoteShowListener(this))
        return bottomSheetDialog
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            // Keyboard hiding and paging both react only to downward scrolling.
            if (dy > 0) {
                val scroll = layoutManager.findFirstCompletelyVisibleItemPosition()
                // Example: when the first fully visible row moves from 2 to 3, the keyboard is
                // hidden once and 3 is stored.
                if (scroll != RecyclerView.NO_POSITION && lastPosition != scroll) {
                    DimensionUtils.hideKeyboard(this@ReaderSearchBottomFragment)
                    lastPosition = scroll
                }
                if (!pendingSearch && hasResults) {
                    val endHasBeenReached: Boolean =
                        layoutManager.findLastVisibleItemPosition() + 5 >= layoutManager.itemCount
                    // Example: with the last visible row at 12 and 17 items, 12 + 5 >= 17, so the
                    // next page is requested.
                    if (endHasBeenReached) {
                        // Without a value in getPageState there is no lastId, and nothing is
                        // requested.
                        viewModel.getPageState.value?.let {
                            pendingSearch = true
                            // Appending a space through setQuery also runs onQueryTextChange above
                            // with the longer text.
                            binding!!.searchViewReaderSearch.setQuery(binding?.searchViewReaderSearch?.query.toString() + " ", false)
                            viewModel.nextPage(
                                query = binding?.searchViewReaderSearch?.query.toString(),
                                lastId = it,
                                handler = Handler(Looper.getMainLooper()),
                                runnable = Runnable {
                                    // The Runnable reopens paging, strips one trailing space from
                                    // the query and scrolls toward the end of the list.
                                    pendingSearch = false
                                    binding?.searchViewReaderSearch?.setQuery(binding?.searchViewReaderSearch?.query.toString()
                                        .removeSuffix(" "), false)
                                    // adapter?.itemCount is the position after the last row; with
                                    // no adapter the target falls back to 0.
                                    recyclerView.smoothScrollToPosition(adapter?.itemCount ?: DEFAULT_VALUE)
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
