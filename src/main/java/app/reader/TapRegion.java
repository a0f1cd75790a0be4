/*
 * Mutable rectangle in integer coordinates, tagged with its page index and link target.
 */
package app.reader;

/** A tappable link rectangle on a page. */
public class TapRegion {
    public int pageIndex;
    public int left;
    public int top;
    public int right;
    public int bottom;
    public LinkTarget target;
}
