/*
 * The state is fixed at construction. The listener is read from the view when run executes, so a
 * listener set after posting still hears the state.
 */
package app.reader;

/** Posted by the view to tell its state listener of a new loading state on the main thread. */
public final class StateNotifier implements Runnable {
    public final BaseBookView reader;
    public final LoadState state;

    public StateNotifier(BaseBookView reader, LoadState state) {
        this.reader = reader;
        this.state = state;
    }

    @Override
    public void run() {
        StateListener listener = reader.stateListener;
        // If the listener is removed before run, the state goes unreported.
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }
}
