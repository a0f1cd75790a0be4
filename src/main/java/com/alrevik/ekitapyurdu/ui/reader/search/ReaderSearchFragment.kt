/*
 * Shows a full-screen dialog where the reader types a search; text of two or more characters is
 * passed to the hosting activity through IReaderSearch, and clearing the box empties the result
 * list. The activity-wide ReaderActivityViewModel drives two flags. loadingState sets
 * pendingSearch while a request runs and removes the paging row when it ends, and errorState
 * clears both flags. When the flags allow it, scrolling down near the end of the list asks the
 * view model for the next page. onDestroyView drops the adapter, the listener and the binding.
 */
package com.alrevik.ekitapyurdu.ui.reader.search

import android.app.Dialog
import android.app.SearchManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel
import app.ui.binding.SearchItemBinding
import bindings.ViewIds
import util.DimensionUtils
import app.reader.search.SearchResultAdapter

class ReaderSearchFragment : Hilt_ReaderSearchFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView; every binding!! between those two calls
     * relies on that window.
     */
    private var binding: ViewIds? = null
    private lateinit var searchView: SearchView
    private val viewModel by activityViewModels<ReaderActivityViewModel>()
    private var adapter: SearchResultAdapter? = null
    private var listener: IReaderSearch? = null
    /**
     * True while a search or page request is running; it stops the scroll listener from starting
     * another page.
     */
    private var pendingSearch = false
    /**
     * Paging starts only while this is true; a cleared query or any error resets it.
     */
    private var hasResults = false
    /**
     * Index of the first fully visible row when the keyboard was last hidden, so scrolling hides
     * the keyboard once per row change rather than on every scroll event.
     */
    private var lastPosition: Int = DEFAULT_VALUE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // STYLE_NO_FRAME with the full-screen theme lets the dialog cover the window without the
        // default dialog frame.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_reader_search, null, false)
        val toolbar: Toolbar? = ViewBindings.findChildViewById(root, R.id.reader_search_toolbar)
        val recyclerView: RecyclerView? = ViewBindings.findChildViewById(root, R.id.recycler_vieW_reader_search)
        val appBarLayout: AppBarLayout? = ViewBindings.findChildViewById(root, R.id.search_fragment_app_bar_layout)
        // The first missing view is named in the exception, so a layout without these IDs fails
        // here instead of at a later null access.
        if (toolbar == null || recyclerView == null || appBarLayout == null) {
            val missingId = when {
                toolbar == null -> R.id.reader_search_toolbar
                recyclerView == null -> R.id.recycler_vieW_reader_search
                else -> R.id.search_fragment_app_bar_layout
            }
            val missingResourceEntryName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $missingResourceEntryName")
        }
        binding = ViewIds(
            root as CoordinatorLayout,
            SearchItemBinding(6, toolbar, toolbar),
            recyclerView,
            appBarLayout,
            5
        )

        setHasOptionsMenu(true)
        toolbar.title = getString(R.string.search)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener { dismiss() }

        toolbar.inflateMenu(R.menu.reader_search_menu)

        val searchItem = toolbar.menu.findItem(R.id.reader_search_dialog_menu)
        searchView = searchItem.actionView as SearchView

        val searchButton = searchView.findViewById<View>(R.id.search_button) as ImageView
        // With the magnifier image cleared, only the text field shows in the toolbar.
        searchButton.setImageDrawable(null)

        // Int.MAX_VALUE lifts the default width cap so the field can span the toolbar.
        searchView.maxWidth = Int.MAX_VALUE

        val searchAutoComplete: AutoCompleteTextView = searchView.findViewById(R.id.search_src_text)
        // Drop-down suggestions wait for two typed characters, the same minimum the query listener
        // uses.
        searchAutoComplete.threshold = 2
        val searchManager = requireContext().getSystemService(Context.SEARCH_SERVICE) as SearchManager

        searchView.setIconifiedByDefault(false)
        searchView.queryHint = "Ara"
        // Expanded from the start, so the text field is open as soon as the dialog shows.
        searchView.isIconified = false


        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String?): Boolean {
                listener?.queryTextSubmitSource(true)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null or empty query drops the list, tells the adapter its rows are gone and
                // turns paging off until results arrive again.
                if (newText == null || newText == "") {
                    adapter?.submitList(null)
                    adapter?.notifyItemRangeRemoved(0, adapter?.currentList?.size ?: 0)
                    hasResults = false
                    return false
                }
                // One character is ignored; from two characters on, for example "ki", the activity
                // gets the text with false as the second argument.
                if (newText.length < 2) return false
                listener?.queryTextChangeSource(newText, false)
                return false
            }
        })

        // Without an item animator, rows replaced by each new result list appear without change
        // animations.
        recyclerView.itemAnimator = null

        // The adapter is built only when listener is already set; otherwise it stays null and
        // every adapter?. call in this class does nothing.
        adapter = listener?.let { SearchResultAdapter(it) }

        recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )

        recyclerView.addOnScrollListener(scrollListener)

        recyclerView.adapter = adapter

        // Any non-null error ends the running request and turns paging off.
        viewModel.errorState.observe(viewLifecycleOwner) {
            it?.let {
                hasResults = false
                pendingSearch = false
            }
        }

        viewModel.loadingState.observe(viewLifecycleOwner) {
            it?.let { isLoading ->
                pendingSearch = isLoading == 1
                if (isLoading == 0) {
                    adapter?.removePagingLoading()
                }
            }

        }
        return binding!!.coordinatorRoot
    }

    /**
     * Detaches the adapter and scroll listener from the list before binding is nulled; the casts
     * need binding to still be set at this point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        listener = null
        (binding!!.deleteText as RecyclerView).adapter = null
        (binding!!.deleteText as RecyclerView).removeOnScrollListener(scrollListener)
        binding = null
    }

    /**
     * This dismisses on the home item if it reaches the options menu, and returns false either
     * way.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                dismiss()
                return false
            }
            else -> Unit
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The hosting activity must implement IReaderSearch, or this cast throws.
        listener = activity as IReaderSearch
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The keyboard is hidden through DimensionUtils and then again through the activity's
        // focused view; that view's window token is null when nothing has focus.
        DimensionUtils.hideKeyboard(this)
        super.onDismiss(dialog)
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        val view = requireActivity().currentFocus
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager


            // Example: with the last visible row at 15 of 20 items, 15 + 5 >= 20, so a downward
            // scroll asks for the next page.
            if (!pendingSearch && hasResults) {
                val endHasBeenReached =
                    layoutManager.findLastVisibleItemPosition() + 5 >= layoutManager.itemCount
                if (dy > 0 && endHasBeenReached) {
                    // getPageState supplies the lastId; while it holds no value, no page is
                    // requested.
                    viewModel.getPageState.value?.let {
                        pendingSearch = true
                        // One space is appended first; setQuery changes the field text, so
                        // onQueryTextChange above also runs with the longer query.
                        searchView.setQuery(searchView.query.toString() + " ", false)
                        // nextPage gets the spaced query, the id and a main-looper handler, plus
                        // the Runnable below, which clears pendingSearch, strips the space and
                        // scrolls.
                        viewModel.nextPage(
                            query = searchView.query.toString(),
                            lastId = it,
                            handler = Handler(Looper.getMainLooper()),
                            runnable = Runnable {
                                pendingSearch = false
                                // Removes the one trailing space added before nextPage, and
                                // nothing from a query cleared or edited since.
                                searchView.setQuery(searchView.query.toString().removeSuffix(" "), false)
                                // adapter?.itemCount is the position after the last row; with no
                                // adapter the target falls back to 0.
                                recyclerView.smoothScrollToPosition(adapter?.itemCount ?: DEFAULT_VALUE)
                            })
                    }
                }
            }
            // Runs on every downward scroll, whatever the paging flags are.
            if (dy > 0) {
                val scroll = layoutManager.findFirstCompletelyVisibleItemPosition()
                // Example: when the first fully visible row moves from 3 to 4, the keyboard is
                // hidden once and 4 is stored; further scrolling while row 4 stays first does
                // nothing.
                if (scroll != RecyclerView.NO_POSITION && lastPosition != scroll) {
                    DimensionUtils.hideKeyboard(this@ReaderSearchFragment)
                    lastPosition = scroll
                }
            }

        }
    }
}
