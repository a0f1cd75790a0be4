/*
 * Single-method callback, invoked by SlideTask with the direction the task was created with.
 */
package app.reader;

/** Hears of a slide page turn the view hands to its host (forward or back). */
public interface SlideListener {
    void onSlide(boolean forward);
}
