/*
 * getBounds returns PageRegion's toRect(); target and hidden are plain public fields.
 */
package app.reader;

/** A page region that belongs to a link. */
public class LinkArea extends PageRegion {
    public LinkTarget target;
    public boolean hidden;

    public android.graphics.Rect getBounds() {
        return toRect();
    }
}
