/*
 * getItem maps a page number to its PageContent, and getMediaCount reports how many media items
 * that page holds.
 */
package app.reader;

/** A page source that holds the items of each page (media counts for the transition delay). */
public interface PageAdapter extends PageSource {
    PageContent getItem(int page);

    /** What a page holds. */
    interface PageContent {
        int getMediaCount();
    }
}
