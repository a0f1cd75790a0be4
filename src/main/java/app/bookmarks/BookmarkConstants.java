/*
 * Holds columnCount, a compile-time zero, and its private constructor blocks instances.
 */
package app.bookmarks;

/** The static the shared dialog listener (DialogDismissListener kind 11) reads; written from that caller. */
public final class BookmarkConstants {
    public static final int columnCount = 0;

    private BookmarkConstants() {
    }
}
