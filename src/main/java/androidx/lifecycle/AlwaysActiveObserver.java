/*
 * Observer wrapper that reports itself active in every state, built with no LiveData or observer.
 */
package androidx.lifecycle;

public final class AlwaysActiveObserver extends ObserverWrapper {
    @Override
    public final boolean shouldBeActive() {
        return true;
    }

    protected AlwaysActiveObserver() {
        super(null, null);
    }
}
