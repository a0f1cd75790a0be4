/*
 * A single Runnable whose kind, fixed at construction together with an untyped target, selects the
 * one job run() performs. The target is cast to whatever type that branch expects, so a kind
 * paired with the wrong target fails with ClassCastException. Most branches do one short step on
 * their target. Kind 5 reposts itself on each animation frame and kind 13 loops for as long as its
 * thread lives. The longer jobs for kinds 9, 16, 17, 20 and 23 are in private helpers that read
 * the same target field.
 */
package androidx.activity;

import android.content.Context;
import reader.PageLoader;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.d2_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.room.s_2;
import androidx.room.u_2;
import actionbar.ToolbarMenuHost;
import autoscroll.AutoScroller;
import autoscroll.ListScrolls;
import autoscroll.RampScroller;
import billing.BillingConnection;
import billing.BillingResult;
import billing.BillingResults;
import bottomsheet.SettlingTracker;
import builders.SetBuilder;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.o9_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import common.BillingLogger;
import common.FlagHolder;
import common.SessionHandle;
import drag.DragHelper;
import drawable.UpdatableDrawable;
import drawer.DrawerDragCallback;
import drawer.DrawerLayoutParams;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import logging.LogEvents;
import measurement.BackgroundEvent;
import measurement.EventLogger;
import measurement.MeasurementFlags;
import measurement.MeasurementLogger;
import measurement.MeasurementPreferences;
import measurement.MeasurementService;
import measurement.Scheduler;
import measurement.SessionManager;
import measurement.SessionTimer;
import menu.BatchedMenu;
import references.ReferenceCleaner;
import references.ResourceReference;
import registry.ComponentRegistry;
import app.config.fetch.FetchResponse;
import app.config.fetch.FetchSettings;
import app.config.fetch.FetchStatus;
import app.config.fetch.RemoteConfigFetcher;
import runtime.EmptySets;
import safemap.SafeMapIterator;
import session.ConnectionManager;
import session.PendingRequest;
import session.Session;
import sqlite.Database;
import sqlite.RawQuery;
import sqlite.Statement;
import startup.Bootstrap;
import state.SharedState;
import viewcompat.ViewCompat;
import viewcompat.ViewCompatApi16;
import wakelock.WakeLockHolder;

/*
 * Kinds 0-23 and 1 of the R8-merged runnable e_2 (e_2.java): ComponentActivity, AppCompat toolbar and
 * menu, drawables, auto-scroll, ViewDragHelper, DrawerLayout, Room invalidation tracker, ViewPager2,
 * Play Billing, Glide, GMS/Firebase and Material bottom-sheet runnables. They are library code that
 * nothing in the app creates; the real libraries hold it. They stay out of the build (build-excluded.txt,
 * library internals); e_2 keeps the reader kinds 24 and 26-29. Kind 25 (a page loader nothing posts) came here too.
 */
final class e_2LibraryKinds implements Runnable {
    /**
     * Chosen at construction and never changed; run() tests it in a fixed order, and a value with
     * no branch, 24 among them, makes run() do nothing.
     */
    public final int kind;
    /**
     * The object the selected branch works on; its required type depends entirely on kind.
     */
    public final Object target;

    e_2LibraryKinds(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        if (kind == 0) {
            try {
                i_2.k((i_2) this.target);
            } catch (IllegalStateException e) {
                // Only the exact framework message for a call after state has been saved is
                // swallowed; any other IllegalStateException, or this one with different wording,
                // is rethrown.
                if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                    throw e;
                }
            }
        } else if (kind != 1) {
            if (kind == 2) {
                ((UpdatableDrawable) this.target).update(true);
                // The drawable is updated before it is invalidated, so the redraw sees the updated
                // state.
                UpdatableDrawable drawable = (UpdatableDrawable) this.target;
                drawable.invalidateSelf();
            } else if (kind == 3) {
                d2_2 widget = (d2_2) this.target;
                // Clearing D before drawableStateChanged makes the widget recompute its drawable
                // state without the value held in D.
                widget.D = null;
                widget.drawableStateChanged();
            } else if (kind == 4) {
                ActionMenuView menuView = ((Toolbar) this.target).s;
                if (menuView != null) {
                    // Both the menu view and its presenter may be absent, so either being null
                    // makes this task a no-op.
                    androidx.appcompat.widget.n_2 presenter = menuView.L;
                    if (presenter != null) {
                        presenter.n();
                    }
                }
            } else if (kind == 5) {
                // Kind 5 scrolls one frame at a time while animating is true; once animating is
                // cleared the task stops reposting, and it must be posted again to resume.
                AutoScroller autoScroller = (AutoScroller) this.target;
                if (autoScroller.animating) {
                    // A pending reset restarts the ramp from now: startTime and deltaTime are both
                    // set to the current animation time and stopTime to -1, which marks the ramp
                    // as still running.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        RampScroller rampScroller = autoScroller.scroller;
                        rampScroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                        rampScroller.stopTime = -1L;
                        rampScroller.deltaTime = rampScroller.startTime;
                        rampScroller.stopValue = 0.5f;
                    }
                    RampScroller rampScroller2 = autoScroller.scroller;
                    // The scroll is finished only once a stop time has been set and the ramp-down
                    // period after it has fully passed; a stopTime of -1 or 0 never counts as
                    // finished.
                    boolean finished = rampScroller2.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > rampScroller2.stopTime + rampScroller2.rampDownDuration;
                    // Clearing animating here ends the frame loop, because the repost at the end
                    // of the else branch is then skipped.
                    if (finished || !autoScroller.shouldAnimate()) {
                        autoScroller.animating = false;
                    } else {
                        // One ACTION_CANCEL event (action 3) is sent to the target before
                        // scrolling starts, so any touch gesture it was tracking is dropped
                        // instead of being read as a drag.
                        if (autoScroller.needsCancel) {
                            autoScroller.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            autoScroller.target.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        long deltaTime = rampScroller2.deltaTime;
                        // A deltaTime of 0 means the ramp was never started, so no elapsed time
                        // can be measured.
                        if (deltaTime == 0) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        // getValueAt gives the ramp value v that drives the speed factor below.
                        float value = rampScroller2.getValueAt(currentAnimationTimeMillis);
                        // Storing now as deltaTime makes the next frame measure only the time
                        // since this frame.
                        long elapsed = currentAnimationTimeMillis - deltaTime;
                        rampScroller2.deltaTime = currentAnimationTimeMillis;
                        // The factor 4v - 4v² peaks at 1 when v is 0.5 and is 0 at v of 0 or 1;
                        // for example 16 ms elapsed, v = 0.5 and velocity 2 give (int)(16 * 1 * 2)
                        // = 32 pixels.
                        int delta = (int) (elapsed * ((value * 4.0f) + ((-4.0f) * value * value)) * rampScroller2.targetVelocityY);
                        // The cast to int truncates toward zero, so 1 ms elapsed with v = 0.5 and
                        // velocity 0.75 scrolls 0 pixels, but the task still reposts for the next
                        // frame.
                        ListScrolls.scrollListBy(autoScroller.targetList, delta);
                        View targetView = autoScroller.target;
                        WeakHashMap animatorMap = ViewCompat.viewPropertyAnimatorMap;
                        // Reposting itself keeps the scroll running once per animation frame until
                        // the finished check above stops it.
                        ViewCompatApi16.postOnAnimation(targetView, this);
                    }
                }
            } else if (kind == 6) {
                ((DragHelper) this.target).setDragState(0);
            } else if (kind == 7) {
                DrawerDragCallback callback = (DrawerDragCallback) this.target;
                int edgeSize = callback.dragHelper.edgeSize;
                // Gravity 3 is the left edge and 5 the right; for the left drawer the peek
                // position is its negative width plus the edge size, so only edgeSize pixels show.
                boolean leftEdge = callback.gravity == 3;
                DrawerLayout drawerLayout = callback.drawerLayout;
                int i = 0;
                View drawerView;
                int left;
                if (leftEdge) {
                    drawerView = drawerLayout.e(3);
                    // For a 300-pixel-wide left drawer and an edgeSize of 20, left is -280. With
                    // no drawer at that edge left is just edgeSize, but nothing moves because
                    // drawerView is null.
                    left = (drawerView != null ? -drawerView.getWidth() : 0) + edgeSize;
                } else {
                    drawerView = drawerLayout.e(5);
                    // For a right drawer in a 1080-pixel-wide layout with an edgeSize of 20, left
                    // is 1060, so 20 pixels show at the right.
                    left = drawerLayout.getWidth() - edgeSize;
                }
                // The drawer is slid only when it sits farther out than the peek position; a
                // drawer already at or past it is left alone.
                if (drawerView != null && ((leftEdge && drawerView.getLeft() < left) || (!leftEdge && drawerView.getLeft() > left))) {
                    // Peeking starts only when h() of the drawer returns 0.
                    if (drawerLayout.h(drawerView) == 0) {
                        DrawerLayoutParams layoutParams = (DrawerLayoutParams) drawerView.getLayoutParams();
                        callback.dragHelper.smoothSlideViewTo(drawerView, left, drawerView.getTop());
                        layoutParams.isPeeking = true;
                        drawerLayout.invalidate();
                        // The drawer on the opposite side is closed, so at most one drawer peeks
                        // at a time.
                        int otherGravity = callback.gravity == 3 ? 5 : 3;
                        DrawerLayout drawerLayout2 = callback.drawerLayout;
                        View otherDrawer = drawerLayout2.e(otherGravity);
                        if (otherDrawer != null) {
                            drawerLayout2.c(otherDrawer);
                        }
                        // J guards the cancel so child views get a single ACTION_CANCEL, sent the
                        // first time this runs; setting it afterwards stops repeats.
                        if (!drawerLayout.J) {
                            long uptimeMillis2 = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent2 = MotionEvent.obtain(uptimeMillis2, uptimeMillis2, 3, 0.0f, 0.0f, 0);
                            int childCount = drawerLayout.getChildCount();
                            while (i < childCount) {
                                drawerLayout.getChildAt(i).dispatchTouchEvent(cancelEvent2);
                                i++;
                            }
                            cancelEvent2.recycle();
                            drawerLayout.J = true;
                        }
                    }
                }
            } else if (kind == 8) {
                android.support.v4.media.b_2.t(this.target);
                SystemClock.uptimeMillis();
                throw null;
            } else if (kind == 9) {
                // Starts empty, so a refresh that is skipped or fails notifies no observer.
                Set invalidatedTableIds = EmptySets.EMPTY;
                // The lock is held for the whole read-and-reset of the invalidation flag, so two
                // refreshes cannot both take the same pending changes.
                Lock lock = ((u_2) this.target).a.i();
                lock.lock();
                try {
                    // compareAndSet clears the pending flag atomically, so only one run does the
                    // work per request; the read is skipped when q() is true.
                    if (((u_2) this.target).c() && ((u_2) this.target).f.compareAndSet(true, false) && !((u_2) this.target).a.q()) {
                        // Reached only when all three checks pass. The writable database is needed
                        // because the flags are reset in the same transaction that reads them.
                        Database database = ((u_2) this.target).a.k().getWritableDatabase();
                        // The read of the log and the reset of its flags share one transaction, so
                        // a failure leaves both unchanged.
                        database.beginTransactionNonExclusive();
                        try {
                            invalidatedTableIds = collectInvalidatedTableIds();
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    }
                } catch (IllegalStateException | SQLiteException e) {
                    // A database that is closed or failing gives an empty set, so observers are
                    // not notified instead of the task throwing.
                    invalidatedTableIds = EmptySets.EMPTY;
                } finally {
                    lock.unlock();
                }
                // Observers are called only when at least one table id was found.
                if (!invalidatedTableIds.isEmpty()) {
                    // Observers are notified outside the database lock but while holding the
                    // observer map's monitor, so the map cannot change during iteration.
                    synchronized (((u_2) this.target).k) {
                        Iterator it = ((u_2) this.target).k.iterator();
                        while (true) {
                            SafeMapIterator entries = (SafeMapIterator) it;
                            if (!entries.hasNext()) {
                                break;
                            }
                            ((s_2) ((Map.Entry) entries.next()).getValue()).a(invalidatedTableIds);
                        }
                    }
                }
            } else if (kind == 10) {
                androidx.viewpager2.adapter.e_2 adapter = (androidx.viewpager2.adapter.e_2) this.target;
                adapter.j = false;
                adapter.z();
            } else if (kind == 11) {
                BillingConnection connection = (BillingConnection) this.target;
                // A timed-out connection is reset to state 0 with no service, then the timeout
                // result is logged and delivered to the waiting caller.
                connection.client.state = 0;
                connection.client.service = null;
                BillingLogger logger = connection.client.logger;
                BillingResult result = BillingResults.serviceTimeout;
                logger.log(LogEvents.failureEvent(24, 6, result));
                // The result is delivered after the client state is cleared, so a caller that
                // reacts to the timeout already finds the service null and the state 0.
                connection.deliverResult(result);
            } else if (kind == 12) {
                com.bumptech.glide.o_2 requestManager = (com.bumptech.glide.o_2) this.target;
                requestManager.u.j(requestManager);
            } else if (kind == 13) {
                ReferenceCleaner cleaner = (ReferenceCleaner) this.target;
                // This loop never ends: remove() blocks until a reference is queued, and an
                // interrupt only re-sets the flag and keeps looping.
                while (true) {
                    try {
                        // Only InterruptedException is caught, so an exception thrown by cleanup
                        // is the only thing that ends the loop and frees the thread.
                        cleaner.cleanup((ResourceReference) cleaner.queue.remove());
                    } catch (InterruptedException e2) {
                        Thread.currentThread().interrupt();
                    }
                }
            } else if (kind == 14) {
                ((PendingRequest) this.target).fail(new IOException("TIMEOUT"));
            } else if (kind == 15) {
                // Kind 15 applies one BackgroundEvent: the timestamp goes into the log, and the
                // elapsed time goes to ending the session.
                BackgroundEvent backgroundEvent = (BackgroundEvent) this.target;
                SessionHandle handle = backgroundEvent.handle;
                long timestampMillis = backgroundEvent.timestampMillis;
                ((SessionManager) handle.manager).checkOnWorkerThread();
                MeasurementLogger measurementLogger = ((MeasurementService) ((SessionManager) handle.manager).service).logger;
                MeasurementService.checkLogger(measurementLogger);
                measurementLogger.infoChannel.log("Application going to the background");
                MeasurementPreferences preferences = ((MeasurementService) ((SessionManager) handle.manager).service).preferences;
                MeasurementService.checkPreferences(preferences);
                // The backgrounded state is recorded twice, in the preferences' backgroundedFlag
                // and in the manager's own field, before the session is ended.
                preferences.backgroundedFlag.set(true);
                SessionManager sessionManager = (SessionManager) handle.manager;
                sessionManager.checkOnWorkerThread();
                sessionManager.backgrounded = true;
                // When the config is restricted, the session timer is left running and no session
                // end is recorded.
                if (!((MeasurementService) ((SessionManager) handle.manager).service).config.isRestricted()) {
                    SessionTimer timer = ((SessionManager) handle.manager).timer;
                    long elapsedMillis = backgroundEvent.elapsedMillis;
                    ((Scheduler) timer.scheduler).cancel();
                    ((SessionManager) handle.manager).timer.endSession(false, false, elapsedMillis);
                }
                o9_2.t.s.b();
                // Under the LOG_BACKGROUND_TIMESTAMP flag the background time is only written to
                // the debug log; otherwise an "_ab" event with origin "auto" is logged at that
                // time.
                if (((MeasurementService) ((SessionManager) handle.manager).service).config.isEnabled(null, MeasurementFlags.LOG_BACKGROUND_TIMESTAMP)) {
                    MeasurementLogger measurementLogger2 = ((MeasurementService) ((SessionManager) handle.manager).service).logger;
                    MeasurementService.checkLogger(measurementLogger2);
                    measurementLogger2.debugChannel.logValue("Application backgrounded at: timestamp_millis", Long.valueOf(timestampMillis));
                } else {
                    EventLogger eventLogger = ((MeasurementService) ((SessionManager) handle.manager).service).eventLogger;
                    MeasurementService.checkEventLogger(eventLogger);
                    // The empty Bundle means the _ab event carries no parameters.
                    eventLogger.logEvent(timestampMillis, new Bundle(), "auto", "_ab");
                }
            } else if (kind == 16) {
                forceReleaseOnTimeout();
            } else if (kind == 17) {
                closeSession();
            } else if (kind == 18) {
                SettlingTracker tracker = (SettlingTracker) this.target;
                // Clearing posted first lets a later settle request post this task again.
                tracker.posted = false;
                DragHelper dragHelper = ((BottomSheetBehavior) tracker.behavior).K;
                // While the drag helper is still settling, the settle is continued; otherwise
                // state 2 is finished by moving to the target state.
                if (dragHelper == null || !dragHelper.isSettling()) {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) tracker.behavior;
                    if (bottomSheetBehavior.J == 2) {
                        bottomSheetBehavior.D(tracker.targetState);
                    }
                } else {
                    tracker.continueSettling(tracker.targetState);
                }
            } else if (kind == 19) {
                // "input_method" is Context.INPUT_METHOD_SERVICE and flag 1 is
                // InputMethodManager.SHOW_IMPLICIT, so the keyboard is requested implicitly for
                // this view.
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 1);
            } else if (kind == 20) {
                refreshSecurityProvider();
            } else if (kind == 21) {
                // Any Exception from the bootstrap task is dropped here, so it never reaches the
                // thread running this task; an Error still propagates.
                try {
                    ((Bootstrap) this.target).task.execute();
                } catch (Exception ignored) {
                }
            } else if (kind == 22) {
                ((ThreadLocal) ((FlagHolder) this.target).threadFlag).set(Boolean.TRUE);
            } else if (kind == 23) {
                fetchRemoteConfig();
            } else if (kind == 25) {
                // Moved here from e_2: nothing posts kind 25 and its target type (reader.PageLoader)
                // exists nowhere in the app.
                Object obj = this.target;
                try {
                    if (((PageLoader) obj).mode == 0) {
                        ((PageLoader) obj).loadForward();
                    } else {
                        ((PageLoader) obj).loadBackward();
                    }
                    ((PageLoader) this.target).complete();
                } catch (Exception e3) {
                    // A failure in either load step or in complete() is only printed, so
                    // complete() does not run when loading throws.
                    e3.printStackTrace();
                }
            }
        } else {
            // Kind 1 rebuilds the panel menu from scratch through the window callback; feature id
            // 0 is Window.FEATURE_OPTIONS_PANEL.
            ToolbarMenuHost menuHost = (ToolbarMenuHost) this.target;
            Window.Callback callback = menuHost.windowCallback;
            Menu menu = menuHost.getMenu();
            BatchedMenu batchedMenu = null;
            // Only a BatchedMenu can pause item-change dispatch; any other menu is rebuilt without
            // pausing.
            if (menu instanceof BatchedMenu) {
                batchedMenu = (BatchedMenu) menu;
            }
            if (batchedMenu != null) {
                // Item-change dispatch is paused while the menu is rebuilt, and the finally block
                // resumes it even if a callback throws.
                batchedMenu.stopDispatchingItemsChanged();
            }
            try {
                menu.clear();
                // If either the create or prepare callback declines, the menu is left empty rather
                // than half built.
                if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                    menu.clear();
                }
            } finally {
                if (batchedMenu != null) {
                    batchedMenu.startDispatchingItemsChanged();
                }
            }
        }
    }

    /**
     * The job for kind 23 makes at most one request per run. A status that isSuccessful rejects
     * and that is not 200 ends in fail(); every other outcome, success included, ends in
     * retryWhenBackoffEnds.
     */
    private void fetchRemoteConfig() {
        RemoteConfigFetcher fetcher = (RemoteConfigFetcher) this.target;
        // When canConnect() is false nothing happens at all, not even a reschedule.
        if (fetcher.canConnect()) {
            FetchSettings settings = fetcher.store.load();
            // During a backoff period no request is made; the fetch is only rescheduled for when
            // backoff ends.
            if (new Date(System.currentTimeMillis()).before(settings.backoffEndTime)) {
                fetcher.retryWhenBackoffEnds();
                return;
            }
            // Every path out of the try, whether it completes, catches an IOException or rethrows,
            // clears this flag again with setFetching(false).
            fetcher.setFetching(true);
            Integer responseCode = null;
            HttpURLConnection connection = null;
            try {
                // If openConnection or getResponseCode throws an IOException, responseCode stays
                // null.
                connection = fetcher.openConnection();
                responseCode = connection.getResponseCode();
                // Only a 200 reply has its body read; any other code is judged by isSuccessful
                // after the try.
                if (responseCode.intValue() == 200) {
                    synchronized (fetcher) {
                        // A 200 response resets the retry budget to 8; the lock matches other
                        // access to that field.
                        fetcher.retriesRemaining = 8;
                    }
                    fetcher.store.update(0, FetchStatus.FETCHING);
                    // parseResponse can return a response without a connection, and then no body
                    // is read.
                    FetchResponse response = fetcher.parseResponse(connection);
                    HttpURLConnection responseConnection = response.conn;
                    if (responseConnection != null) {
                        try {
                            InputStream inputStream = responseConnection.getInputStream();
                            response.readBody(inputStream);
                            // If readBody throws, the IOException is swallowed and close() is
                            // skipped for that stream.
                            inputStream.close();
                        } catch (IOException ignored) {
                        } finally {
                            // The response connection is disconnected even when reading its body
                            // fails.
                            responseConnection.disconnect();
                        }
                    }
                }
            } catch (IOException e) {
                // A failed connection is finished off the same way as a completed one below.
            } catch (Throwable th) {
                // This path runs the same cleanup as normal completion, then rethrows the original
                // throwable.
                RemoteConfigFetcher.closeConnection(connection);
                fetcher.setFetching(false);
                // A null response code counts as successful, so a fetch that never got a code
                // records the fetch time and is rescheduled rather than failed.
                boolean successful = responseCode == null || RemoteConfigFetcher.isSuccessful(responseCode);
                if (successful) {
                    fetcher.setLastFetchTime(new Date(System.currentTimeMillis()));
                }
                if (!successful && responseCode.intValue() != 200) {
                    String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                    if (responseCode.intValue() == 403) {
                        // A 403 reply uses the server's error body as the message in place of the
                        // generic text.
                        message = RemoteConfigFetcher.readErrorBody(connection.getErrorStream());
                    }
                    new FirebaseRemoteConfigServerException(responseCode.intValue(), message, 0);
                    fetcher.fail();
                } else {
                    fetcher.retryWhenBackoffEnds();
                }
                throw rethrow(th);
            }
            RemoteConfigFetcher.closeConnection(connection);
            fetcher.setFetching(false);
            // Reached after success or an IOException; a code counts as a failure only when
            // isSuccessful rejects it and it is not 200.
            boolean successful = responseCode == null || RemoteConfigFetcher.isSuccessful(responseCode);
            if (successful) {
                fetcher.setLastFetchTime(new Date(System.currentTimeMillis()));
            }
            if (!successful && responseCode.intValue() != 200) {
                // If isSuccessful rejects a 503, for example, the message ends with "HTTP status
                // code: 503"; for a 403 it is replaced by the error body.
                String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                if (responseCode.intValue() == 403) {
                    message = RemoteConfigFetcher.readErrorBody(connection.getErrorStream());
                }
                new FirebaseRemoteConfigServerException(responseCode.intValue(), message, 0);
                // fail() is the only outcome that is not rescheduled, and the return stops
                // retryWhenBackoffEnds from running after it.
                fetcher.fail();
                return;
            }
            fetcher.retryWhenBackoffEnds();
        }
    }

    /**
     * The job for kind 17.
     */
    private final void closeSession() {
        ConnectionManager manager = (ConnectionManager) this.target;
        // The session is closed under the manager lock, so it cannot be replaced while closing; a
        // null session is skipped.
        synchronized (manager.lock) {
            Session session = (Session) manager.session;
            if (session != null) {
                session.close();
            }
        }
    }

    /**
     * The job for kind 20: it marks the context's shared state as pending and flushes it.
     * getInstance is inside the try, so a SecurityException thrown there is ignored too.
     */
    private final void refreshSecurityProvider() {
        Context context = (Context) this.target;
        AtomicReference instanceRef = Bootstrap.instanceRef;
        try {
            SharedState sharedState = ComponentRegistry.getInstance(context);
            synchronized (sharedState) {
                // Setting pending and flushing happen under one lock on the shared state; a
                // SecurityException leaves the state unchanged and is ignored.
                sharedState.pending = true;
                sharedState.flush();
            }
        } catch (SecurityException ignored) {
        }
    }

    /**
     * The job for kind 16. The whole check-and-release runs under holder.lock, and a holder that
     * is no longer held is left untouched.
     */
    private final void forceReleaseOnTimeout() {
        WakeLockHolder holder = (WakeLockHolder) this.target;
        synchronized (holder.lock) {
            // A lock that is still held after release has its count forced to 1 so a single
            // releaseOnce frees it fully.
            if (holder.isHeld()) {
                String.valueOf(holder.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **");
                holder.release();
                if (holder.isHeld()) {
                    holder.refCount = 1;
                    holder.releaseOnce();
                }
            }
        }
    }

    /**
     * Kind 9 calls this inside its transaction while holding the tracker lock. It returns the ids
     * of flagged tables: if the log flags tables 2 and 5, the set is {2, 5}.
     */
    public final SetBuilder collectInvalidatedTableIds() {
        SetBuilder builder = new SetBuilder();
        // Column 0 of each invalidated row is collected as a table id.
        Cursor cursor = ((u_2) this.target).a.v(new RawQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null);
        try {
            while (cursor.moveToNext()) {
                builder.add(Integer.valueOf(cursor.getInt(0)));
            }
        } catch (Throwable th) {
            // The cursor is closed on both paths, passing the failure along when reading throws.
            m3_2.e(cursor, th);
            throw th;
        }
        m3_2.e(cursor, null);
        com.bumptech.glide.d_2.g(builder);
        // Flags are reset only when some table was invalidated; the reset statement h must exist
        // by then, or this throws.
        if (!builder.isEmpty()) {
            if (((u_2) this.target).h != null) {
                Statement statement = ((u_2) this.target).h;
                if (statement != null) {
                    // The reset runs in the caller's transaction, so it commits or rolls back
                    // together with the read above.
                    statement.executeUpdateDelete();
                } else {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
            } else {
                throw new IllegalStateException("Required value was null.".toString());
            }
        }
        return builder;
    }

    // Throws any throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable pass through without a throws clause; the
        // declared return type lets callers write "throw rethrow(th)".
        throw (T) thrown;
    }
}
