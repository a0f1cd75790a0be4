/*
 * A Runnable that passes its kind and source to onMediaClicked when it runs.
 */
package app.reader;

/** Reports a click on a media element of the page to the view's media listener; kind 0 video, 1 audio, 2 iframe, 3 image. */
public final class MediaTask implements Runnable {
    public final BaseBookView reader;
    public final String source;
    public final int kind;

    public MediaTask(BaseBookView reader, String source, int kind) {
        this.reader = reader;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Looked up at run time; with no media listener the click is dropped.
        MediaListener listener = reader.mediaListener;
        if (listener != null) {
            listener.onMediaClicked(kind, source);
        }
    }
}
