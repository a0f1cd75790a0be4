/*
 * The constructor registers the authority and mode with the platform base class, which stores and
 * serves the recent queries. With DATABASE_MODE_QUERIES, each suggestion has one line only.
 */
package com.alrevik.ekitapyurdu.ui.main.search;

import android.content.SearchRecentSuggestionsProvider;

/**
 * Recent search queries of the search screen (xml/searchable.xml; SearchFragment saves and clears
 * them under this authority, mode 1).
 */
public final class BookSuggestionProvider extends SearchRecentSuggestionsProvider {
    public static final String AUTHORITY = "com.alrevik.ekitapyurdu.ui.main.search.BookSuggestionProvider";
    public static final int MODE = DATABASE_MODE_QUERIES;

    public BookSuggestionProvider() {
        setupSuggestions(AUTHORITY, MODE);
    }
}
