/*
 * Holds one observer's active flag and last seen version for a LiveData, and keeps the LiveData's
 * active observer count in step. activeStateChanged adjusts that count and fires onActive or
 * onInactive on the LiveData when the count crosses zero. Once active, it asks the LiveData to
 * dispatch its current value to this observer.
 */
package androidx.lifecycle;

public abstract class ObserverWrapper {
    public boolean mActive;
    public final LiveData liveData;
    public int mLastVersion;
    public final Observer mObserver;

    public ObserverWrapper(LiveData liveData, Observer observer) {
        this.liveData = liveData;
        // -1 marks that no value has been delivered to this observer yet.
        this.mLastVersion = -1;
        this.mObserver = observer;
    }

    public final void activeStateChanged(boolean newActive) {
        if (newActive == this.mActive) {
            return;
        }
        this.mActive = newActive;

        int change = newActive ? 1 : -1;
        LiveData owner = this.liveData;
        int prevActiveCount = owner.mActiveCount;
        // The count is updated before the loop, so a nested call made while mChangingActiveState
        // is set only changes the count and leaves the callbacks to this loop.
        owner.mActiveCount = change + prevActiveCount;

        // guards against re-entrant onActive/onInactive while the count settles
        if (!owner.mChangingActiveState) {
            owner.mChangingActiveState = true;
            try {
                while (true) {
                    int activeCount = owner.mActiveCount;
                    if (prevActiveCount == activeCount) {
                        break;
                    }
                    // Example: the count goes from 0 to 1, which calls onActive; if that makes
                    // another observer inactive, the count returns to 0, and the next pass sees 1
                    // to 0 and calls onInactive.
                    boolean becomeInactive = prevActiveCount > 0 && activeCount == 0;
                    if (prevActiveCount == 0 && activeCount > 0) {
                        owner.onActive();
                    } else if (becomeInactive) {
                        owner.onInactive();
                    }
                    prevActiveCount = activeCount;
                }
            } finally {
                owner.mChangingActiveState = false;
            }
        }
        if (this.mActive) {
            // Only a change to active triggers a dispatch; going inactive sends nothing.
            owner.dispatchingValue(this);
        }
    }

    public void detachObserver() {
    }

    public boolean isAttachedTo(LifecycleOwner owner) {
        return false;
    }

    public abstract boolean shouldBeActive();
}
