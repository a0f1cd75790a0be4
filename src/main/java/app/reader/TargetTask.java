/*
 * Runnable posted by the reader view that acts only for kind 28; any other kind does nothing when
 * run.
 */
package app.reader;

import android.graphics.Rect;

import app.bridge.ReaderWiring;
import com.alrevik.ekitapyurdu.ReaderActivity;

/** Posted by the reader view: kind 28 shows the selection box at the point of the selection. */
public final class TargetTask implements Runnable {
    public final BaseBookView reader;
    public final int kind;
    public final Rect rect;

    public TargetTask(BaseBookView reader, int kind, Rect rect) {
        this.reader = reader;
        this.kind = kind;
        this.rect = rect;
    }

    @Override
    public void run() {
        // The activity is reached through the page-change listener, so nothing is shown unless
        // that listener is a ReaderWiring. The same rect is passed for both rectangle arguments.
        if (kind == 28 && reader.pageChangeListener instanceof ReaderWiring) {
            ReaderActivity activity = ((ReaderWiring) reader.pageChangeListener).activity;
            ReaderActivity.showSelectionBox(activity, rect, rect);
        }
    }
}
