/*
 * The kind picks the point of the ACTION_UP: exactly 5 gives (200, 50), and any other kind gives
 * (10, 10).
 */
package app.reader;

import android.view.MotionEvent;

/**
 * Ends a synthetic touch the view sent to a page web view: the matching ACTION_UP at the same
 * point (kind 5 at 200,50 from sendTouch, kind 6 at 10,10 from sendFocusTouch).
 */
public final class TouchUpTask implements Runnable {
    public final BaseBookView reader;
    public final ReaderWebView view;
    public final int kind;

    public TouchUpTask(BaseBookView reader, ReaderWebView view, int kind) {
        this.reader = reader;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        MotionEvent event = kind == 5
                ? BaseBookView.obtainMotionEvent(200, 50, MotionEvent.ACTION_UP)
                : BaseBookView.obtainMotionEvent(10, 10, MotionEvent.ACTION_UP);
        // Nothing is sent if no event could be obtained or the view is null. The event goes
        // straight to onTouchEvent, not through dispatchTouchEvent.
        if (event != null && view != null) {
            view.onTouchEvent(event);
        }
    }
}
