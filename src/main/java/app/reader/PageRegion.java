package app.reader;

import android.graphics.Rect;

/**
 * A rectangular region on a rendered page.
 * <p>
 * Contains:
 * <p>left, top, right, bottom − the region's rect
 * <p>source − the highlight this region belongs to
 *         pageIndex − which page this rect belongs to
 */
public class PageRegion {

    /**
     * Stored as doubles; toRect() drops the fractions by casting, so 10.9 becomes 10.
     */
    public double left, top, right, bottom;
    public boolean selected = false;
    /**
     * The highlight that produced this rect; several regions can share one source.
     */
    public TrackInfo source;
    public int pageIndex;

    public Rect toRect() {
        return new Rect((int) left, (int) top, (int) right, (int) bottom);
    }

    @Override
    public String toString() {
        return "left " + left + " right " + right + " top " + top + " bottom " + bottom + " pageIndex " + pageIndex;
    }
}
