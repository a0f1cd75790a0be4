/*
 * Gives access to the parsed book held by a reader activity's view.
 */
package app.bridge;

import app.reader.EpubParser;
import app.reader.ReaderView;
import com.alrevik.ekitapyurdu.ReaderActivity;

public final class ReaderBookProvider {
    public final ReaderActivity activity;

    public ReaderBookProvider(ReaderActivity readerActivity) {
        this.activity = readerActivity;
    }

    public final EpubParser m() {
        // Never returns null: a missing view ends in a thrown exception instead.
        ReaderView readerView = this.activity.epubView;
        if (readerView != null) {
            return readerView.getBook();
        }
        yc.i_2.V("rv");
        throw null;
    }
}
