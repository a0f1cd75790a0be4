/*
 * Holds only a public BaseBookView reference, which stays null until the creator sets it.
 */
package app.reader;

/** The page job ScriptCallback kinds 1 to 3 receive: the book view it ran for. */
public final class PageJob {
    public BaseBookView reader;
}
