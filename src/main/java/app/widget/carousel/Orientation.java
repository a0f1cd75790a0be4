/*
 * Two layout directions; CarouselLayoutParams falls back to HORIZONTAL when none is set.
 */
package app.widget.carousel;

public enum Orientation {
    HORIZONTAL,
    VERTICAL;

    Orientation() {
    }
}
