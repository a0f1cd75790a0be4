package app.reader;

/**
 * Checked exception; its message tells what went wrong.
 */
public final class PlaybackException extends Exception {
    public PlaybackException(String message) {
        super(message);
    }
}
