/*
 * Mutable holder for a start point, an end point and an x/y offset, all stored as doubles.
 */
package app.reader;

public final class PageBounds {
    public double startX;
    public double startY;
    public double endX;
    public double endY;
    public double offsetX;
    public double offsetY;
}
