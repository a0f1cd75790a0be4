package app.bridge;

import com.alrevik.ekitapyurdu.ReaderActivity;

/**
 * Holds the reader activity that is passed to it.
 */
public final class ReaderActivityHolder {
    public final ReaderActivity activity;

    public ReaderActivityHolder(ReaderActivity activity) {
        this.activity = activity;
    }
}
