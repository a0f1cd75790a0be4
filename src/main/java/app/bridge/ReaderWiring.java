/*
 * Pairs a reader view with its ReaderActivity under the ReaderHost interface; both final
 * references are fixed at construction.
 */
package app.bridge;

import app.reader.ReaderHost;
import app.reader.ReaderView;
import com.alrevik.ekitapyurdu.ReaderActivity;

public final class ReaderWiring implements ReaderHost {

    public final ReaderView pageView;
    public final ReaderActivity activity;

    public ReaderWiring(ReaderView pageView, ReaderActivity activity) {
        this.pageView = pageView;
        this.activity = activity;
    }

}
