/*
 * Runs one of twenty-three small tasks on the target t, chosen by the integer code s, so one
 * Runnable class can be posted for many unrelated jobs. Codes 0 to 21 each have a case, and any
 * other code reaches the default branch, which casts t to that branch's type. Case 9 starts a
 * constraint-tracked delegate worker through a(), and case 13 saves a string queue through b().
 * Case 3 recreates an activity, using a reflective relaunch on levels 26 and 27. The remaining
 * branches forward to one or two calls on their target.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.d0_2;
import androidx.fragment.app.f1_2;
import androidx.fragment.app.n1_2;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.m0_2;
import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.multiprocess.RemoteCoroutineWorker;
import androidx.work.t_2;
import androidx.work.u_2;
import androidx.work.v;

import com.revenuecat.purchases.amazon.AmazonBilling;
import com.revenuecat.purchases.common.offerings.OfferingsManager;

import d8.d1_2;

import g.o0_2;

import io.sentry.h3_2;
import io.sentry.w1_2;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;

import work.b0_2;

import app.compat.s_2;
import app.compat.w_2;

import app.storage.g0_2;

public final class b_2 implements Runnable {
    /**
     * Its runtime type must match the branch picked by s, or the cast in run() throws
     * ClassCastException.
     */
    public final Object t;
    public final int s;

    public b_2(int type, Object target) {
        super();
        this.s = type;
        this.t = target;
    }

    /**
     * Work for case 9: reads the delegate class name from the input data, creates the delegate and
     * checks its constraints. It then either starts the delegate or completes the worker's future
     * v_2 directly.
     */
    private final void a() {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker)this.t;
        yc.i_2.p("this$0", worker);
        // Nothing to do once the future has been cancelled.
        if(worker.v_2.s instanceof x2.a_2) {
            return;
        }

        int missing;
        String className = worker.getInputData().k("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
        yc.i_2.o("get()", v.a());
        // Null and empty names both count as missing and complete the future with t_2.a().
        if((className == null) || (className.length() == 0)) {
            missing = 1;
        }
        else {
            missing = 0;
        }

        if(missing != 0) {
            int flag = z2.a_2.a;
            yc.i_2.o("future", worker.v_2);
            worker.v_2.i(t_2.a());
            return;
        }

        // The factory result is kept in worker.w for the later start; a null result ends the same
        // way as a missing name.
        u_2 created = worker.getWorkerFactory().b(worker.getApplicationContext(), className, worker.s);
        worker.w = created;
        if(created == null) {
            int flag = z2.a_2.a;
            yc.i_2.o("future", worker.v_2);
            worker.v_2.i(t_2.a());
            return;
        }

        b0_2 workManager = b0_2.f(worker.getApplicationContext());
        yc.i_2.o("getInstance(applicationContext)", workManager);
        w_2 workSpecDao = workManager.c.F();
        String id = worker.getId().toString();
        yc.i_2.o("id.toString()", id);
        s_2 workSpec = workSpecDao.l(id);
        // No work spec is stored for this worker's id, so there is nothing to check.
        if(workSpec == null) {
            yc.i_2.o("future", worker.v_2);
            int flag = z2.a_2.a;
            worker.v_2.i(t_2.a());
        }
        else {
            v2.p_2 trackers = workManager.j;
            yc.i_2.o("workManagerImpl.trackers", trackers);
            r2.c_2 constraints = new r2.c_2(trackers, worker);
            // The constraint tracker is loaded with the work spec's constraints before a(workerId)
            // decides whether they are met; if they are not, the future gets a new r_2.
            constraints.c(d3.a_2.k(workSpec));
            String workerId = worker.getId().toString();
            yc.i_2.o("id.toString()", workerId);
            if(constraints.a(workerId)) {
                int flag = z2.a_2.a;
                try {
                    u_2 delegate = worker.w;
                    yc.i_2.k(delegate);
                    k7.a_2 innerFuture = delegate.startWork();
                    yc.i_2.o("delegate!!.startWork()", innerFuture);
                    // The o0_2 listener runs on the background executor once the delegate's future
                    // finishes.
                    innerFuture.g(new o0_2(worker, 13, innerFuture), worker.getBackgroundExecutor());
                }
                catch(Throwable e) {
                    int errorFlag = z2.a_2.a;
                    // If startWork throws, the outcome is chosen under the lock worker.t: with
                    // flag u set the future gets r_2, otherwise t_2.a().
                    synchronized(worker.t) {
                        if(worker.u) {
                            yc.i_2.o("future", worker.v_2);
                            worker.v_2.i(new androidx.work.r_2());
                        }
                        else {
                            yc.i_2.o("future", worker.v_2);
                            worker.v_2.i(t_2.a());
                        }
                    }
                }
            }
            else {
                int flag = z2.a_2.a;
                yc.i_2.o("future", worker.v_2);
                worker.v_2.i(new androidx.work.r_2());
            }
        }
    }

    /**
     * Work for case 13: writes each queued entry followed by the separator c into one string under
     * key b. It holds the queue lock so entries cannot change mid-write. With entries "a" and "b"
     * and separator ",", the stored value is "a,b,". commit() writes synchronously.
     */
    private final void b() {
        x8.v queue = (x8.v)this.t;
        synchronized(queue.d) {
            SharedPreferences.Editor editor = queue.a.edit();
            String key = queue.b;
            StringBuilder builder = new StringBuilder();
            for(String entry : (ArrayDeque<String>)queue.d) {
                builder.append(entry);
                builder.append(queue.c);
            }

            editor.putString(key, builder.toString()).commit();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // index is the loop counter for case 18; done stays 1 unless the reflective relaunch in
        // case 3 is skipped or fails.
        int index = 0;
        int done = 1;
        switch(this.s) {
            case 0: {
                ((i_2)this.t).invalidateOptionsMenu();
                return;
            }
            case 1: {
                k_2.b((k_2)this.t);
                return;
            }
            case 2: {
                ((q_2)this.t).b();
                return;
            }
            case 3: {
                Activity activity = (Activity)this.t;
                Object marker = d0.h_2.a;
                // A finishing activity is left alone.
                if(!activity.isFinishing()) {
                    int sdk = Build.VERSION.SDK_INT;
                    // Below API 28, relaunch through the activity thread where possible; otherwise fall back to recreate().
                    recreated: {
                        if(sdk >= 28) {
                            Class threadClass = d0.k_2.a;
                            activity.recreate();
                        }
                        else {
                            Class threadClass = d0.k_2.a;
                            // Levels 26 and 27 need the relaunch method f, and every level below
                            // 28 also needs field e or d set; otherwise the code falls back to
                            // recreate().
                            int legacyApi = sdk != 26 && sdk != 27 ? 0 : 1;
                            Method method = d0.k_2.f;
                            fallback: {
                                if((legacyApi == 0 || method != null) && (d0.k_2.e != null || d0.k_2.d != null)) {
                                    failed: {
                                        Object token;
                                        Throwable error;
                                        Object activityThread;
                                        Application application;
                                        d0.j_2 callbacks;
                                        try {
                                            // The token and the activity thread are read from
                                            // fields c and b of the activity; a null for either
                                            // skips to the fallback recreate().
                                            token = d0.k_2.c.get(activity);
                                            if(token == null) {
                                                break fallback;
                                            }

                                            activityThread = d0.k_2.b.get(activity);
                                            if(activityThread == null) {
                                                break fallback;
                                            }

                                            application = activity.getApplication();
                                            callbacks = new d0.j_2(activity);
                                            application.registerActivityLifecycleCallbacks(callbacks);
                                        }
                                        catch(Throwable e) {
                                            error = e;
                                            break failed;
                                        }

                                        Handler handler = d0.k_2.g;
                                        try {
                                            // The j_2 task with the callbacks, the token and code
                                            // 2 is posted before the relaunch. The finally block
                                            // posts a second j_2 with the application and the
                                            // callbacks, even when the relaunch throws.
                                            handler.post(new androidx.appcompat.widget.j_2(callbacks, token, 2));
                                            int useMethod = sdk != 26 && sdk != 27 ? 0 : 1;
                                            try {
                                                if(useMethod != 0) {
                                                    // On 26 and 27 the nine arguments are the token,
                                                    // nulls, 0 and false values in this fixed order;
                                                    // below 26 recreate() is called here instead.
                                                    Object[] args = new Object[9];
                                                    args[0] = token;
                                                    args[1] = null;
                                                    args[2] = null;
                                                    args[3] = 0;
                                                    Boolean no = Boolean.FALSE;
                                                    args[4] = no;
                                                    args[5] = null;
                                                    args[6] = null;
                                                    args[7] = no;
                                                    args[8] = no;
                                                    method.invoke(activityThread, args);
                                                }
                                                else {
                                                    activity.recreate();
                                                }
                                            }
                                            finally {
                                                handler.post(new androidx.appcompat.widget.j_2(application, callbacks, 3));
                                            }

                                            // Success leaves done at 1, so recreate() is not
                                            // called a second time.
                                            break recreated;
                                        }
                                        catch(Throwable e) {
                                            error = e;
                                        }
                                    }
                                }
                            }

                            // Reached after any skip or caught Throwable, so the activity is still
                            // recreated by the plain call below.
                            done = 0;
                        }
                    }

                    if(done == 0) {
                        activity.recreate();
                    }
                }

                return;
            }
            case 4: {
                ArrayList views = (ArrayList)this.t;
                yc.i_2.p("$transitioningViews", views);
                f1_2.a(4, views);
                return;
            }
            case 5: {
                d0_2 fragment = (d0_2)this.t;
                n1_2 childManager = fragment.j0;
                Bundle state = fragment.v_2;
                // The fragment's saved state v_2 is passed to the child manager's x, then cleared
                // so it is used only once.
                childManager.x.b(state);
                fragment.v_2 = null;
                return;
            }
            case 6: {
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner)this.t;
                ProcessLifecycleOwner instance = ProcessLifecycleOwner.u;
                yc.i_2.p("this$0", owner);
                m0_2 registry = owner.t;
                // s is set before ON_PAUSE and read again afterwards, so ON_STOP follows only if s
                // is still true once ON_PAUSE has been dispatched.
                owner.s = true;
                registry.e(androidx.lifecycle.b0_2.ON_PAUSE);
                if(owner.s) {
                    registry.e(androidx.lifecycle.b0_2.ON_STOP);
                }

                return;
            }
            case 7: {
                androidx.room.u_2 tracker = (androidx.room.u_2)this.t;
                // Under lock m, g is cleared before i.d() runs.
                synchronized(tracker.m) {
                    tracker.g = false;
                    tracker.i.d();
                }

                return;
            }
            case 8: {
                CoroutineWorker worker = (CoroutineWorker)this.t;
                yc.i_2.p("this$0", worker);
                // Same x2.a_2 state check as in a(); when it matches, s.c(null) is called on the
                // worker, and case 10 does the same with fields x and w.
                if(worker.t.s instanceof x2.a_2) {
                    worker.s.c(null);
                }

                return;
            }
            case 9: {
                this.a();
                return;
            }
            case 10: {
                RemoteCoroutineWorker worker = (RemoteCoroutineWorker)this.t;
                int count = RemoteCoroutineWorker.y;
                yc.i_2.p("this$0", worker);
                if(worker.x.s instanceof x2.a_2) {
                    worker.w.c(null);
                }

                return;
            }
            case 11: {
                u4.l_2 loader = (u4.l_2)this.t;
                // getClass() on a null loader throws NullPointerException before the task is
                // built.
                loader.getClass();
                t0.c_2 task = new t0.c_2(8, loader);
                ((v4.k_2)loader.d).x(task);
                return;
            }
            case 12: {
                s8.c_2 client = (s8.c_2)this.t;
                Object lock = s8.c_2.m;
                client.b(false);
                return;
            }
            case 13: {
                this.b();
                return;
            }
            case 14: {
                g0_2 request = (g0_2)this.t;
                // The getAction() result is discarded; only b.c(null) marks completion.
                request.a.getAction();
                request.b.c(null);
                return;
            }
            case 15: {
                AmazonBilling.a((AmazonBilling)this.t);
                return;
            }
            case 16: {
                AmazonBilling.b((id.l_2)this.t);
                return;
            }
            case 17: {
                OfferingsManager.a((id.a_2)this.t);
                return;
            }
            case 18: {
                File[] files = (File[])this.t;
                ThreadLocal local = w1_2.a;
                // A null array is skipped; otherwise each file goes to d1_2.f in array order.
                if(files != null) {
                    int length = files.length;
                    for(; index < length; index++) {
                        d1_2.f(files[index]);
                    }
                }

                return;
            }
            case 19: {
                io.sentry.android.core.a_2 watchdog = (io.sentry.android.core.a_2)this.t;
                // Resets the counter x to 0 and the flag y to false.
                watchdog.x.set(0L);
                watchdog.y.set(false);
                return;
            }
            case 20: {
                ((io.sentry.android.core.d_2)this.t).a.a.w();
                return;
            }
            case 21: {
                io.sentry.android.core.g_2.n(((io.sentry.android.core.g_2)this.t).G, h3_2.DEADLINE_EXCEEDED);
                return;
            }
            default: {
                io.sentry.android.core.v observer = (io.sentry.android.core.v)this.t;
                observer.getClass();
                // Passes the observer's s to b on the registry of the shared ProcessLifecycleOwner
                // instance.
                ProcessLifecycleOwner.u.t.b(observer.s);
                return;
            }
        }
    }
}
