package app.reader;

/**
 * The listener the reader view holds for media-overlay playback (ReaderActivity gives it the
 * store). The reader only checks it for null and calls none of its members.
 */
public interface MediaOverlayListener {
}
