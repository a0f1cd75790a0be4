/*
 * Keeps a set of closeables for one view model and requires close to run on the main thread,
 * caching that thread in ThreadChecks.mainThread on first use.
 */
package hiltviewmodel;

import android.os.Looper;

import threading.ThreadChecks;

import java.util.HashSet;
import java.util.Iterator;

import android.support.v4.media.GeneralUtils;

public final class CloseableRegistry {
    public final HashSet closeables;

    public CloseableRegistry() {
        this.closeables = new HashSet();
    }

    public final void close() {
        // Lazily fills the shared main-thread cache from the main Looper so later checks skip the
        // lookup.
        if(ThreadChecks.mainThread == null) {
            ThreadChecks.mainThread = Looper.getMainLooper().getThread();
        }
        if(Thread.currentThread() != ThreadChecks.mainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator iterator = this.closeables.iterator();
        if(iterator.hasNext()) {
            GeneralUtils.dispatch(iterator.next());
            throw null;
        }
    }
}
