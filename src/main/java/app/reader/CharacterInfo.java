/*
 * Only the scale pair is final and set by the constructor; the ints start at 0 and bounds at null
 * until a caller fills them in.
 */
package app.reader;

import android.graphics.Rect;

/** Position of a character the page script reported (caret, selection end). */
public class CharacterInfo {
    public int left;
    public int width;
    public int height;
    public int centerY;
    public int index;
    public int offset;
    public int count;
    public Rect bounds;
    /** The page's content scale when the script reported the character. */
    public final double scaleX;
    public final double scaleY;

    public CharacterInfo(double scaleX, double scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
