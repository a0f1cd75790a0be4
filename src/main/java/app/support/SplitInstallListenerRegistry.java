/*
 * Keeps one process-wide registry that passes split-install state updates to registered listeners.
 * getInstance builds the instance lazily under the class lock, using the first Context it is
 * given. The constructor gives BroadcastListenerRegistry a tagged logger and an IntentFilter for
 * the split-install update action. notifyStatus calls every listener in insertion order and then
 * the superclass's notifyListeners.
 */
package app.support;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import callbacks.InstallCallback;

import java.util.LinkedHashSet;

import listener.BroadcastListenerRegistry;

import logging.TagLogger;

public final class SplitInstallListenerRegistry extends BroadcastListenerRegistry {

    public static SplitInstallListenerRegistry INSTANCE;

    public final Handler handler;

    public final SyncApiService dispatcher;

    public final LinkedHashSet listeners;

    public SplitInstallListenerRegistry(Context context) {
        super(new TagLogger("SplitInstallListenerRegistry"), new IntentFilter(
                        "com.google.android.play.core.splitinstall.receiver.SplitInstallUpdateIntentService"),
                context);
        this.dispatcher = SuggestionAdapter.INSTANCE;
        this.handler = new Handler(Looper.getMainLooper());
        this.listeners = new LinkedHashSet();
    }

    public static synchronized SplitInstallListenerRegistry getInstance(Context context) {
        if (INSTANCE == null) {
            // Only the first caller's context is used. Later calls get the same instance whatever
            // context they pass.
            INSTANCE = new SplitInstallListenerRegistry(
                            context);
        }
        return INSTANCE;
    }

    /**
     * Synchronized on the instance, so notifications do not overlap with one another.
     */
    public final synchronized void notifyStatus(InstallState state) {
        // Iterate over a copy so listeners may unregister while being notified.
        for (Object l : new LinkedHashSet(listeners)) {
            ((InstallCallback) (InstallStateListener) l).onStateUpdate(state);
        }
        // Runs after every locally held listener has received the state.
        notifyListeners(state);
    }
}
