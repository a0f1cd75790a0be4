/*
 * Handles a click by clearing the search suggestions stored through the platform's
 * SearchRecentSuggestions. It then hides the clear-history text and asks the fragment to load
 * suggestions again with an empty query.
 */
package click

import android.app.SearchableInfo
import android.provider.SearchRecentSuggestions
import android.view.View
import com.alrevik.ekitapyurdu.ui.main.search.SearchFragment

/** Kind 7 (the search screen's "clear history"): forgets the recent queries and empties their list. */
class ClickHandler(val fragment: SearchFragment, val kind: Int, val searchableInfo: SearchableInfo?) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The authority string and mode must match the ones the suggestion provider declares, or
        // the clear works on a different store.
        SearchRecentSuggestions(fragment.requireContext(), "com.alrevik.ekitapyurdu.ui.main.search.BookSuggestionProvider", 1)
            .clearHistory()
        // The binding may be null when the fragment has no view; then only the stored history is
        // cleared.
        fragment.binding?.textClearHistory?.visibility = View.GONE
        fragment.loadSuggestions(searchableInfo, "")
    }
}
