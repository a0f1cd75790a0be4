/*
 * Returns whatever the reader's onTouchEvent returns, so the cover consumes a touch exactly when
 * the reader view does.
 */
package app.reader;

import android.view.MotionEvent;
import android.view.View;

/** Touches on the cover image go to the reader view's own touch handling (page turns, taps). */
public final class CoverTouchListener implements View.OnTouchListener {
    public final BaseBookView reader;

    public CoverTouchListener(BaseBookView reader) {
        this.reader = reader;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return reader.onTouchEvent(event);
    }
}
