/*
 * Keeps one object in the public target field and implements many unrelated interfaces over it.
 * Each method casts target to the single type it needs, so which methods work depends on what the
 * constructor stored. The constructors store a w2_2 value, a Field, a scheduled executor, an
 * io.sentry object, a transport, a LinkedHashSet or the com.google.android.gms.appid preferences.
 * The SwipeDismissBehavior constructor only tunes the behavior and leaves target null. submit, l
 * and n share the executor that e shuts down; once e has run, they throw
 * RejectedExecutionException.
 */
package app.delegate;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.reader.BaseBookView;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.play.core.splitinstall.internal.zzbx;

import contexts.ContextHelper;
import storage.StorageDirs;

import files.ApplicationEntryPoint;
import files.FileRecord;

import analytics.AnalyticsSupplier;

import io.sentry.a2_2;
import io.sentry.b2_2;
import io.sentry.g0_2;
import io.sentry.w2_2;

import install.BookStateCollector;
import install.SplitInstallManager;
import install.StateListener;

import services.ServiceApi;
import services.ServiceDefaults;

import app.store.ItemStore;

import app.compat.CompatSettings;
import app.compat.CompatState;
import app.compat.TaskCall;

import tasks.Task;

import futures.TaskSource;

import concurrent.FailureResult;
import concurrent.TaskCompletion;

import json.JsonWriter;
import json.WriterConfig;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Field;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.NoSuchPaddingException;

import keys.KeyGenerator;
import keys.KeyProvider;

import work.WorkTask;

import org.xmlpull.v1.XmlPullParserException;

import routing.ResourceKey;
import routing.Route;

/**
 * The library roles of the decompiled merged class ServiceDelegate (split install, Sentry, task
 * sources, JSON writing …); nothing in the app calls them. The reader's role stays in ServiceDelegate.
 */
public final class ServiceDelegateLibraryRoles implements ApplicationEntryPoint, BookStateCollector, StateListener, KeyProvider, ServiceApi, g0_2, b2_2, ItemStore {

    /**
     * Public, so other code can replace the wrapped object. Each method reads and casts it again
     * on every call.
     */
    public Object target;


    @Override
    public void reportSplitInstallErrors() throws IOException, XmlPullParserException {
        // execute gets an AnalyticsSupplier built around the same manager, under the name
        // split-install-errors. The declared IOException and XmlPullParserException pass to the
        // caller.
        SplitInstallManager sim = (SplitInstallManager) this.target;
        sim.execute("split-install-errors", new AnalyticsSupplier(5, sim));
    }

    /**
     * Removing a route that is not in the set changes nothing, and equals decides which stored
     * route matches.
     */
    public synchronized void removeRoute(Route route) {
        ((Set) this.target).remove(route);
    }

    @Override
    public Task runTask(Task task) {
        CompatSettings settings = (CompatSettings) this.target;
        TaskCall call = new TaskCall(task, settings);
        int marker = zzbx.s;
        Object result;
        // The call runs at once on the calling thread. Unchecked exceptions leave unchanged, while
        // checked ones are wrapped in zzbx, so runTask declares none.
        try {
            result = call.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new zzbx(e);
        }
        return (Task) result;
    }

    /**
     * commit writes the cleared file synchronously, so the preferences are empty on disk once this
     * returns.
     */
    public synchronized void clearPreferences() {
        ((SharedPreferences) this.target).edit().clear().commit();
    }

    /**
     * A timeout of 0 or less skips the wait: awaitTermination returns at once, and shutdownNow
     * follows unless every task has already ended.
     */
    @Override
    public void e(long timeoutMillis) {
        // Holding the executor's monitor keeps two callers from running the shutdown sequence at
        // once; on an executor already shut down this does nothing.
        synchronized (((ScheduledExecutorService) this.target)) {
            if (!((ScheduledExecutorService) this.target).isShutdown()) {
                ((ScheduledExecutorService) this.target).shutdown();
                try {
                    // Waits up to timeoutMillis for running tasks, then forces a stop if they have
                    // not finished.
                    if (!((ScheduledExecutorService) this.target).awaitTermination(timeoutMillis, TimeUnit.MILLISECONDS)) {
                        ((ScheduledExecutorService) this.target).shutdownNow();
                    }
                } catch (InterruptedException e) {
                    ((ScheduledExecutorService) this.target).shutdownNow();
                    // Restores the interrupt flag so callers still see that the thread was
                    // interrupted.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    public void writeJson(Object value, Writer out) throws IOException {
        WriterConfig config = (WriterConfig) this.target;
        // Each call builds a new JsonWriter from the config's encoders and ignoreNullValues. The
        // config is only read, so one config can serve many writes.
        JsonWriter writer = new JsonWriter(out, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
        // finish runs before the flush so any remaining output reaches the writer first.
        writer.write(value);
        writer.finish();
        writer.output.flush();
    }


    public ServiceDelegateLibraryRoles(w2_2 value) {
        this.target = value;
    }

    public void setFailure(Exception error) {
        TaskSource ts = (TaskSource) this.target;
        int flags = TaskSource.FLAGS;
        FailureResult fr = new FailureResult(error);
        // Only the first completion wins: the value is set just if it is still null, so a later
        // failure never replaces a result already stored.
        if (TaskCompletion.atomicHelper.casValue(ts, null, fr)) {
            // Only the call whose compare-and-set succeeded reaches complete, so it runs once per
            // source however many failures arrive.
            TaskCompletion.complete(ts);
        }
    }

    /**
     * The key must be a ResourceKey or the cast throws ClassCastException. The result is always an
     * Optional, returned typed as Object.
     */
    @Override
    public Object findOptional(Object key) {
        // A null from the store comes back as an empty Optional rather than null.
        return Optional.ofNullable(((ItemStore) target).findOptional((ResourceKey) key));
    }

    /**
     * Every reported file joins the set, failed or not. Because the collection is a Set, a file
     * reported twice is kept once.
     */
    @Override
    public void addFile(FileRecord record, File file, boolean succeeded) {
        ((Set) ((CompatState) this.target).files).add(file);
        // One failed file sets the flag to false for good; later successes never set it back to
        // true.
        if (!succeeded) {
            ((AtomicBoolean) ((CompatState) this.target).allSucceeded).set(false);
        }
    }

    /**
     * Asks the generator for a key with a null argument on every call. Nothing is cached, and the
     * declared crypto exceptions reach the caller.
     */
    @Override
    public Object getKey() throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((KeyGenerator) target).generate(null);
    }

    @Override
    public Future l(Runnable runnable) {
        // Runs the task once after a fixed delay of 30000 ms, that is 30 seconds.
        return ((ScheduledExecutorService) this.target).schedule(runnable, 30000, TimeUnit.MILLISECONDS);
    }

    @Override
    public Future n(WorkTask viewTreeObserverOnGlobalLayoutListener) {
        return ((ScheduledExecutorService) this.target).submit(viewTreeObserverOnGlobalLayoutListener);
    }

    @Override
    public Object getDefault(ServiceDefaults serviceSettings) {
        // Always null, whatever settings are passed.
        return null;
    }

    /**
     * Forwards to the wrapped b2_2, so this object answers p only when target is another b2_2.
     */
    @Override
    public a2_2 p() {
        return ((b2_2) this.target).p();
    }

    /**
     * The returned Future gives null from get once the runnable finishes. If the runnable failed,
     * get throws ExecutionException.
     */
    @Override
    public Future submit(Runnable runnable) {
        return ((ScheduledExecutorService) this.target).submit(runnable);
    }

    public ServiceDelegateLibraryRoles(int kind) {
        initForKind(kind);
    }

    public ServiceDelegateLibraryRoles(Field field) {
        this.target = field;
    }

    /**
     * Gives the same target as kind 15.
     */
    public ServiceDelegateLibraryRoles() {
        initTransport();
    }

    // Clears the stored values once, when the no-backup marker file is first created.
    public ServiceDelegateLibraryRoles(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to this app.
        target = context.getSharedPreferences("com.google.android.gms.appid", 0);
        Object lock = ContextHelper.lock;
        File dir = StorageDirs.getNoBackupDir(context);
        File marker = new File(dir, "com.google.android.gms.appid-no-backup");
        // The marker file makes the clear happen once per install; once it exists, later
        // constructions leave the stored values alone.
        if (!marker.exists()) {
            try {
                // createNewFile returns false when another caller made the file first, so only one
                // creator goes on to clear.
                if (marker.createNewFile()) {
                    boolean empty;
                    // Reading under this object's lock matches clearPreferences, which is
                    // synchronized on the same instance.
                    synchronized (this) {
                        empty = ((SharedPreferences) target).getAll().isEmpty();
                    }
                    // An already-empty store is not cleared, which avoids a needless synchronous
                    // write.
                    if (!empty) {
                        clearPreferences();
                    }
                }
            } catch (IOException e) {
                // A failure to create the marker is swallowed, so construction still succeeds and
                // the preferences stay as they were.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    e.getMessage();
                }
            }
        }
    }

    public ServiceDelegateLibraryRoles(SwipeDismissBehavior behavior) {
        // The values are clamped into the range 0 to 1; 0.1 and 0.6 are already inside it, so they
        // stay unchanged.
        behavior.e = Math.min(Math.max(0.0F, 0.1F), 1.0F);
        behavior.f = Math.min(Math.max(0.0F, 0.6F), 1.0F);
        behavior.c = 0;
    }

    private void initTarget(Object value) {
        target = value;
    }

    // Picks the wrapped object by its kind code.
    private void initForKind(int kind) {
        // Kinds outside 13 to 16 leave target null, so any method that casts it will fail.
        switch (kind) {
            case 13:
                // Kind 13 gives a single-thread scheduled executor, so tasks sent through submit,
                // l and n run one at a time.
                initTarget(Executors.newSingleThreadScheduledExecutor());
                return;
            case 14:
                target = new io.sentry.android.fragment.b_2(29);
                return;
            case 15:
                initTransport();
                return;
            case 16:
                // LinkedHashSet keeps insertion order; removeRoute is synchronized on this
                // delegate, not on the set itself.
                target = new LinkedHashSet<>();
                return;
            default:
                return;
        }
    }

    private void initTransport() {
        target = new io.sentry.transport.p_2();
    }

}
