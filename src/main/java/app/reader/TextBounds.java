/*
 * Edges of a rectangle, with the TrackInfo range and chunk index it belongs to.
 */
package app.reader;

public final class TextBounds {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public TrackInfo chunk;
    public int chunkIndex;
}
