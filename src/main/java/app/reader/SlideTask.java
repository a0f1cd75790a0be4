/*
 * The direction is fixed at construction. slideListener is read when run executes, not when the
 * task is posted.
 */
package app.reader;

/** Hands a slide page turn to the view's slide listener, after the current call has returned. */
public final class SlideTask implements Runnable {
    public final BaseBookView reader;
    public final boolean forward;

    public SlideTask(BaseBookView reader, boolean forward) {
        this.reader = reader;
        this.forward = forward;
    }

    @Override
    public void run() {
        SlideListener listener = reader.slideListener;
        // If no listener is set at run time, the turn is dropped.
        if (listener != null) {
            listener.onSlide(forward);
        }
    }
}
