/*
 * Keeps a shared set guarded by the set's own monitor and hands out read-only views of it.
 * notifyListeners treats the entries as listeners and passes the event to each one in turn.
 */
package versioning;

import m1.i_2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class LibraryRegistry {
    /**
     * Volatile, so a value written by one thread is seen by other threads.
     */
    public static volatile LibraryRegistry instance;
    // holds library versions, or g7.c_2 listeners when used through notifyListeners
    public final HashSet libraries;

    public LibraryRegistry(int kind) {
        if (kind != 1) {
            libraries = new HashSet<>();
            return;
        }
        libraries = new HashSet<>();
    }

    public final Set getLibraries() {
        synchronized (libraries) {
            return Collections.unmodifiableSet(libraries);
        }
    }

    public final synchronized void notifyListeners(g7.d_2 event) {
        for (g7.c_2 listener : (HashSet<g7.c_2>) libraries) {
            ((i_2) listener).a(event);
        }
    }
}
