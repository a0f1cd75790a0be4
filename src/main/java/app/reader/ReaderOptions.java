/*
 * A mutable holder with one public flag, which is false until set.
 */
package app.reader;

/** Style options of the reader view: overrideStyles holds the book's stylesheets back until the view's own styles are applied. */
public final class ReaderOptions {
    public boolean overrideStyles;
}
