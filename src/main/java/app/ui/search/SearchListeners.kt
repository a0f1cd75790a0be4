/*
 * Turns the search screen's view events into calls on SearchFragment, and every listener first
 * reads fragment.binding and drops the event when it is null. Text changes and focus set
 * viewModel.queryLive to 1 for the start lists or 2 for suggestions. The suggestion path hands the
 * searchable configuration and the current text to fragment.loadSuggestions.
 * SuggestionCursorLoader builds the provider query for such a configuration.
 */
package app.ui.search

import android.app.SearchableInfo
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.SearchRecentSuggestions
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.alrevik.ekitapyurdu.ui.main.search.SearchFragment

/** What the search screen's lists call back: the search fragment. */
interface ItemClickListener

/** Clicks of the search screen: 0 clears the field, 1 searches, 2 retries the loads, 3 folds the popular list. */
class SearchClickListener(val fragment: SearchFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val binding = fragment.binding ?: return
        // Kinds other than 0, 1 and 2 all reach the else branch, which flips the popular list:
        // VISIBLE becomes GONE, and GONE or INVISIBLE becomes VISIBLE.
        when (kind) {
            // setText goes through the normal edit path, so a TextWatcher on the field, such as
            // SearchTextWatcher, then sees empty text.
            0 -> binding.editBookSearch.editText?.setText("")
            1 -> {
                fragment.hideKeyboard()
                fragment.search()
            }
            2 -> fragment.loadSearchData()
            else -> binding.searchRecyclerViewPopularBooks.visibility =
                if (binding.searchRecyclerViewPopularBooks.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }
}

/**
 * Typing shows the recent queries that match; an emptied field brings the start lists back. Text
 * set while the view is restored (tag "set text") is taken as is.
 */
class SearchTextWatcher(val fragment: SearchFragment, val searchableInfo: SearchableInfo?) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val binding = fragment.binding ?: return
        val editText = binding.editBookSearch.editText
        // The tag is a one-shot marker: it is cleared here, so only the first change after it was
        // set is skipped.
        if (editText?.tag == "set text") {
            editText.tag = null
            return
        }
        // An empty field that still has focus takes the else branch and stays on suggestions; the
        // start lists need an empty field without focus.
        if (s.isNullOrEmpty() && editText?.hasFocus() != true) {
            fragment.viewModel.queryLive.value = 1
            binding.groupData.visibility = View.VISIBLE
            binding.groupCategorySearch.visibility = View.VISIBLE
            binding.groupPopularSearch.visibility = View.VISIBLE
            fragment.showSearchHistory()
        } else {
            fragment.viewModel.queryLive.value = 2
            fragment.loadSuggestions(searchableInfo, s?.toString())
        }
    }
}

/** Focusing the field switches to the recent queries for its text. */
class SearchFocusListener(val fragment: SearchFragment, val searchableInfo: SearchableInfo?) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        val binding = fragment.binding ?: return
        // Losing focus changes nothing; only SearchTextWatcher brings the start lists back.
        if (!hasFocus) return
        fragment.viewModel.queryLive.value = 2
        binding.groupData.visibility = View.GONE
        binding.groupCategorySearch.visibility = View.GONE
        binding.groupPopularSearch.visibility = View.GONE
        fragment.loadSuggestions(searchableInfo, binding.editBookSearch.editText?.text?.toString())
    }
}

/** The keyboard's search action searches. */
class SearchEditorActionListener(val fragment: SearchFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returning false leaves other IME actions to the default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        fragment.hideKeyboard()
        fragment.search()
        return true
    }
}

/**
 * Reads the recent queries of the activity's searchable configuration from its suggestion
 * provider, as SearchManager does for its own search dialog.
 */
class SuggestionCursorLoader(val context: Context, val searchable: SearchableInfo) {
    fun query(searchable: SearchableInfo, text: String): Cursor? {
        // Without a suggestion authority there is no provider to ask, so null is returned.
        val authority = searchable.suggestAuthority ?: return null
        val builder = Uri.Builder().scheme("content").authority(authority).query("").fragment("")
        searchable.suggestPath?.let { builder.appendEncodedPath(it) }
        builder.appendPath("search_suggest_query")
        val selection = searchable.suggestSelection
        // With a suggestSelection the text is passed as its argument; without one it becomes the
        // last path segment, so the text kitap gives a path ending in search_suggest_query/kitap.
        val args = if (selection != null) arrayOf(text) else { builder.appendPath(text); null }
        return context.contentResolver.query(builder.build(), null, selection, args, null)
    }
}
