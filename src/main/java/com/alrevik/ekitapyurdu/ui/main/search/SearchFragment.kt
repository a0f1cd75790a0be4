/*
 * Runs a book search screen whose main list switches between search history, recent-query
 * suggestions matching the typed text, and search results, with category and popular lists beside
 * it. onCreate starts the history, suggestion and result loads in the view model's scope.
 * onCreateView builds the views, picks the state from queryLive, wires the listener classes and
 * subscribes to the view model's live data. The binding and adapters exist only between
 * onCreateView and onDestroyView, so any method that dereferences binding with !! must run inside
 * that window.
 */
package com.alrevik.ekitapyurdu.ui.main.search

import android.app.SearchManager
import android.app.SearchableInfo
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.provider.SearchRecentSuggestions
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import adapter.SearchAdapter
import click.ClickHandler
import app.ui.binding.SearchBinding as FragmentSearchBinding
import app.datatasks.saveSearchQuery
import app.datatasks.searchBooksCoroutine
import app.datatasks.searchHistoryCoroutine
import app.datatasks.searchResultsCoroutine
import app.datatasks.searchSuggestionsCoroutine
import app.ui.search.ItemClickListener
import app.remote.SuccessResult
import app.ui.search.SearchClickListener
import app.ui.search.SearchEditorActionListener
import app.ui.search.SearchFocusListener
import searchui.SearchInitializer
import app.ui.search.SearchResultAdapter
import app.ui.search.SearchStateCollector
import app.ui.search.SearchStateObserver
import app.ui.search.SearchTextWatcher
import searchui.SuggestionAdapter
import app.ui.search.SuggestionCursorLoader
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.ui.main.viewmodel.SearchViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class SearchFragment : Hilt_SearchFragment(), ItemClickListener {
    val viewModel: SearchViewModel by viewModels()
    /**
     * Non-null only while the view exists; set in onCreateView and cleared in onDestroyView.
     */
    @JvmField var binding: FragmentSearchBinding? = null
    var suggestionAdapter: SuggestionAdapter? = null
    @JvmField var resultAdapter: SearchResultAdapter? = null
    var categoryAdapter: SearchAdapter? = null
    var popularAdapter: SearchAdapter? = null
    /**
     * Read when the results state is rebuilt in onCreateView; as a fragment field it outlives view
     * recreation.
     */
    @JvmField var showNoResultText = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resultAdapter?.stateRestorationPolicy = androidx.recyclerview.widget.RecyclerView.Adapter.StateRestorationPolicy.PREVENT
        // Runs before any view exists, so binding is still null here and the safe calls in
        // loadSearchData skip the view changes; only the three launches take effect.
        loadSearchData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchBinding.inflate(inflater)
        suggestionAdapter = SuggestionAdapter(this)
        resultAdapter = SearchResultAdapter(this)
        categoryAdapter = SearchAdapter(3)
        popularAdapter = SearchAdapter(2)

        binding!!.editBookSearch.editText?.tag = "set text"
        // Restores the field from resultLive before the text watcher is attached below, so this
        // setText does not reach that watcher.
        binding!!.editBookSearch.editText?.setText(viewModel.resultLive.value)

        binding!!.editBookSearch.endIconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_close)
        binding!!.editBookSearch.setEndIconOnClickListener(SearchClickListener(this, 0))

        val searchManager = requireContext().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // getSearchableInfo returns null when the activity has no searchable configuration; every
        // consumer below receives that nullable value.
        val searchableInfo = searchManager.getSearchableInfo(requireActivity().componentName)

        // Any other value, including null, leaves the layout's default groups untouched. For
        // example, 3 with showNoResultText true shows the results list and the no-result message
        // and hides the data, category and popular groups.
        when (viewModel.queryLive.value) {
            1 -> {
                showSearchHistory()
            }
            3 -> {
                hideSearchButton()

                binding!!.searchTxtCategories.text = getString(R.string.search_results)
                binding!!.searchRecyclerView.adapter = resultAdapter
                binding!!.groupData.visibility = View.GONE
                binding!!.groupCategorySearch.visibility = View.GONE
                binding!!.groupPopularSearch.visibility = View.GONE
                binding!!.searchTextNoResult.visibility = if (showNoResultText) View.VISIBLE else View.GONE
            }
            2 -> {
                binding!!.searchTxtCategories.text = requireContext().resources.getString(R.string.history_searchs)
                // Filters recent queries by the restored field text; skipped when searchableInfo
                // is null.
                searchableInfo?.let { loadSuggestions(it, binding!!.editBookSearch.editText?.text.toString()) }
                binding!!.groupCategorySearch.visibility = View.GONE
                binding!!.groupPopularSearch.visibility = View.GONE
                binding!!.groupData.visibility = View.GONE
            }
        }

        binding!!.searchRecyclerViewCategories.adapter = categoryAdapter
        binding!!.searchRecyclerViewPopularBooks.adapter = popularAdapter

        binding!!.btnBookSearch.setOnClickListener(SearchClickListener(this, 1))

        binding!!.btnRetrySearch.setOnClickListener(SearchClickListener(this, 2))

        binding!!.textPopularSearch.setOnClickListener(SearchClickListener(this, 3))

        binding!!.editBookSearch.editText?.addTextChangedListener(SearchTextWatcher(this, searchableInfo))
        binding!!.editBookSearch.editText?.onFocusChangeListener = SearchFocusListener(this, searchableInfo)
        binding!!.editBookSearch.editText?.setOnEditorActionListener(SearchEditorActionListener(this))

        binding!!.textClearHistory.setOnClickListener(ClickHandler(this, 7, searchableInfo))

        SearchInitializer()
        // With no animator, list swaps between adapters and submitted lists redraw without item
        // animations.
        binding!!.searchRecyclerView.itemAnimator = null

        // The collector runs only while the view lifecycle is at least STARTED and is cancelled
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(SearchStateCollector(this, null))

        // Observers bound to viewLifecycleOwner are removed with the view, so a recreated view
        // subscribes again without duplicates.
        viewModel.filterLive.observe(viewLifecycleOwner, Observer(SearchStateObserver(this, 0)))

        viewModel.sortLive.observe(viewLifecycleOwner, Observer(SearchStateObserver(this, 1)))

        viewModel.suggestionsLive.observe(viewLifecycleOwner, Observer(SearchStateObserver(this, 2)))

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.editBookSearch.editText?.onFocusChangeListener = null
        // Dropping the adapters and binding releases the view hierarchy while the fragment
        // instance itself may live on.
        suggestionAdapter = null
        popularAdapter = null
        categoryAdapter = null
        resultAdapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The enter transition waits until it is started explicitly or 400 ms pass, whichever
        // comes first.
        postponeEnterTransition(400L, TimeUnit.MILLISECONDS)
    }

    fun hideSearchButton() {
        // Hides the clear-history text; loadSuggestions is the only method here that shows it
        // again.
        binding!!.textClearHistory.visibility = View.GONE
    }

    fun loadSearchData() {
        hideRetryGroup()
        binding?.progressBarAllSearch?.visibility = View.VISIBLE

        // These coroutines live in the view model's scope, so they keep running if the view is
        // destroyed.
        viewModel.viewModelScope.launch { viewModel.searchHistoryCoroutine() }
        viewModel.viewModelScope.launch { viewModel.searchSuggestionsCoroutine() }
        viewModel.viewModelScope.launch { viewModel.searchResultsCoroutine() }
    }

    fun hideRetryGroup() {
        binding?.let {
            it.groupRetry.visibility = View.GONE
        }
    }

    /** Hides the keyboard. */
    fun hideKeyboard() {
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            binding!!.root.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    /** Saves current search query to database. */
    fun saveSearchQuery() {
        // Trimmed first, so " ab " becomes "ab" (length 2) and is not saved, while "abc" is.
        val query = binding!!.editBookSearch.editText?.text.toString().trim()

        if (query.length > 2) {
            // Mode 1 must match the mode the provider with this authority was set up with, or the
            // saved rows will not fit its table.
            SearchRecentSuggestions(requireContext(), "com.alrevik.ekitapyurdu.ui.main.search.BookSuggestionProvider", 1)
                .saveRecentQuery(query, null)

            viewModel.saveSearchQuery(query)
        }
    }

    /** Runs the search for the field's text: the query is kept, then the results come to searchEvents. */
    fun search() {
        // The query is read before saveSearchQuery, which reads the same text, so the search and
        // the saved entry use the same trimmed string.
        val query = binding!!.editBookSearch.editText?.text.toString().trim()
        binding!!.groupData.visibility = View.GONE
        binding!!.progressBarAllSearch.visibility = View.VISIBLE
        saveSearchQuery()
        viewModel.viewModelScope.launch { viewModel.searchBooksCoroutine(query) }
    }

    fun showSearchHistory() {
        val suggestions = viewModel.suggestionsLive.value
        binding!!.searchRecyclerView.adapter = suggestionAdapter
        hideSearchButton()

        binding!!.searchTextNoResult.visibility = View.GONE
        // Only a SuccessResult fills the list; any other state leaves the adapter with its
        // previous contents.
        if (suggestions is SuccessResult<*>) suggestionAdapter?.submitList(suggestions.value as List<String>)
    }

    /**
     * Shows the recent queries that match [query] in the suggestion list.
     * @param searchableInfo searchable configuration of the activity
     * @param query current search term
     */
    fun loadSuggestions(searchableInfo: SearchableInfo?, query: String?) {
        // changes adapter
        if (binding!!.searchRecyclerView.adapter !is SuggestionAdapter) {
            // Swapped only when another adapter is showing, so repeated typing keeps the same
            // adapter and the list updates in place.
            binding!!.searchRecyclerView.adapter = suggestionAdapter
        }

        var cursor: Cursor? = null
        val suggestions = if (searchableInfo != null) SuggestionCursorLoader(requireContext(), searchableInfo) else null
        if (suggestions != null) {
            // A null query is searched as an empty string.
            val text = query ?: ""
            try {
                val found = suggestions.query(suggestions.searchable, text)
                if (found != null) {
                    // Reading the count inside the try means a failure there is swallowed too,
                    // leaving cursor null and the list empty.
                    found.count
                    cursor = found
                }
            } catch (e: RuntimeException) {
            }
        }

        val queryStrings = ArrayList<String>()
        if (cursor != null) {
            while (cursor.moveToNext()) {
                try {
                    // A row whose column lookup or read throws is skipped; if the column is
                    // missing, every row is skipped and an empty list is submitted.
                    val value: String = cursor.getString(
                        cursor.getColumnIndexOrThrow(
                            SearchManager.SUGGEST_COLUMN_TEXT_1
                        )
                    )
                    queryStrings.add(value)
                } catch (e: Throwable) {
                }
            }
            // Closed after all rows are read; the adapter receives only the copied strings.
            cursor.close()
        }

        // Shown when matches exist but never hidden here, so an earlier visible state stays when
        // nothing matches.
        if (queryStrings.isNotEmpty()) binding!!.textClearHistory.visibility = View.VISIBLE

        binding!!.searchTextNoResult.visibility = View.GONE
        suggestionAdapter?.submitList(queryStrings)
    }

    companion object {
        /**
         * Static so the listener and collector classes can call it with the fragment;
         * hideRetryGroup hides groupRetry but does not restore groupAll.
         */
        @JvmStatic
        fun showRetryState(fragment: SearchFragment) {
            fragment.binding!!.groupRetry.visibility = View.VISIBLE
            fragment.binding!!.groupAll.visibility = View.GONE
        }
    }

}
