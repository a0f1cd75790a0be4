/*
 * Implementations get one PageInformation per change and no other arguments.
 */
package app.reader;

/** Hears of the page on show after each page change. */
public interface PageMovedListener {
    void onPageChanged(PageInformation pageInformation);
}
