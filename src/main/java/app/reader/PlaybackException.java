package app.reader;

/**
 * Checked exception with no fields; the type is the only information it carries.
 */
public final class PlaybackException extends Exception {
}
