/*
 * Callback pair: one call for each match, then one final call with the closing marker.
 */
package app.reader;

/** Hears of the results of an in-book search. */
public interface SearchListener {
    /** One found result (the host groups them by chapter). */
    void onSectionChanged(SearchResult result);

    void onSearchFinished(SearchResult result);
}
