/*
 * Single-method callback; StateNotifier invokes it with the state it captured.
 */
package app.reader;

/** Hears of the reader view's loading state. */
public interface StateListener {
    void onStateChanged(LoadState state);
}
