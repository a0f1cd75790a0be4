/*
 * Gives one class many unrelated roles, chosen by the constructor, which fills the owner and state
 * slots; each method casts them to what it needs, so it only works on an instance built for it.
 * The roles include: building "Name{a=1, b=2}" strings from added fields, deriving a child script
 * scope with one assigned variable, turning thread stack dumps into Sentry thread records, and
 * registering or unregistering a billing broadcast receiver exactly once. Others release
 * reference-counted keyed locks, rethrow a recorded decode IOException, and launch a URI with a
 * stored intent.
 */
package app.compat;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.room.h0_2;

import com.google.android.gms.internal.measurement.l3_2;

import io.sentry.SentryOptions;
import io.sentry.x2_2;

import analytics.AnalyticsSupplier;
import components.ComponentProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.Executor;

import w5.n5_2;

public final class TaskHelper implements p3.p_2, com.google.android.gms.internal.measurement.v, l6.i_2, a6.f_2 {
   /**
    * In the shown code, only toString reads kind, and only the value 10 changes its output.
    */
   public int kind;
   public Object owner;
   public Object state;

   public TaskHelper(Object owner, int kind, Object state) {
      this.kind = kind;
      this.owner = owner;
      this.state = state;
   }

   /**
    * Same as the first constructor, but with state given before owner.
    */
   public TaskHelper(Object state, Object owner, int kind) {
      this.kind = kind;
      this.state = state;
      this.owner = owner;
   }

   public TaskHelper(TaskSource source) {
      this.kind = 3;
   }

   /**
    * Kinds 8 and 17 leave both slots null and kind 9 sets only state to a map. Any other kind sets
    * owner to the lock map and state to the pool that releaseLock uses.
    */
   public TaskHelper(int kind) {
      this.kind = kind;
      if (kind != 8) {
         if (kind != 9) {
            if (kind != 17) {
               this.owner = new HashMap();
               this.state = new x7.c_2(14);
            }
         } else {
            this.state = new HashMap();
         }
      }

   }

   /**
    * For kind 2, state is an identity-based set, so two distinct observers that are equal still
    * count as separate entries. Other kinds get an insert adapter built with variant 3.
    */
   public TaskHelper(h0_2 database, int kind) {
      this.kind = kind;
      if (kind != 2) {
         this.owner = database;
         this.state = new InsertAdapter(this, database, 3);
      } else {
         yc.i_2.p("database", database);
         this.owner = database;
         Set observers = Collections.newSetFromMap(new IdentityHashMap());
         yc.i_2.o("newSetFromMap(IdentityHashMap())", observers);
         this.state = observers;
      }
   }

   public TaskHelper(n5_2 source) {
      this.kind = 12;
      this.state = source;
   }

   public TaskHelper(x2_2 stackTraceFactory, SentryOptions options) {
      this.kind = 21;
      this.owner = stackTraceFactory;
      b8.f_2.N("The SentryOptions is required", options);
      this.state = options;
   }

   public TaskHelper(io.sentry.util.thread.a_2 checker) {
      this(15, 0);
   }

   public TaskHelper(ComponentProvider provider) {
      this.kind = 18;
      this.state = Collections.synchronizedMap(new HashMap());
      this.owner = provider;
   }

   /**
    * Field-list setup for toString: state is the object whose simple class name heads the output,
    * and owner collects the "name=value" entries.
    */
   public TaskHelper(Object target) {
      this.kind = 10;
      b8.f_2.m(target);
      this.state = target;
      this.owner = new ArrayList();
   }

   public TaskHelper(int kind, int unused) {
      this.kind = kind;
   }

   public TaskHelper(AnalyticsSupplier supplier) {
      this.kind = 14;
      this.owner = supplier;
   }

   /**
    * Billing setup: owner is the context used to register, and state is the receiver wrapper whose
    * c flag records whether it is registered.
    */
   public TaskHelper(Context context, c3.v listener, BookDetailClickListener clickListener) {
      this.kind = 4;
      this.owner = context;
      this.state = new c3.l0_2(this, listener, clickListener);
   }

   /**
    * String concatenation renders a null value as "null"; for example add("size", 3) stores
    * "size=3".
    */
   public final void add(String name, Object value) {
      ((List)this.owner).add(name + "=" + value);
   }

   @Override
   public final ScriptScope a(com.google.android.gms.internal.measurement.n_2 value) {
      // The variable named by state is assigned in a new child scope, so the owner scope itself is
      // not changed.
      ScriptScope scope = ((ScriptScope)this.owner).createChild();
      scope.assign((String)this.state, value);
      return scope;
   }

   @Override
   public final a6.p_2 l(Object settings) {
      // Both branches return the same completed null result; only a non-null settings object acts
      // on the holder's object first.
      if ((h8.a_2)settings == null) {
         return o7.b_2.m((Object)null);
      } else {
         b8.k_2.b(((b8.k_2)((l3_2)((SearchFragmentBinding)this.state).holder).t));
         ((b8.k_2)((l3_2)((SearchFragmentBinding)this.state).holder).t).l.d(null, (Executor)this.owner);
         ((b8.k_2)((l3_2)((SearchFragmentBinding)this.state).holder).t).p.c(null);
         return o7.b_2.m((Object)null);
      }
   }

   /**
    * An empty map yields null rather than an empty list. The calling thread's stack is added to
    * the caller's map when absent, so the map is changed.
    */
   public final ArrayList collectThreads(Map stackTraces, ArrayList currentThreadIds, boolean ignoreCurrentThread) {
      Thread currentThread = Thread.currentThread();
      if (!stackTraces.isEmpty()) {
         ArrayList threads = new ArrayList();
         if (!stackTraces.containsKey(currentThread)) {
            stackTraces.put(currentThread, currentThread.getStackTrace());
         }

         Iterator iterator = stackTraces.entrySet().iterator();

         while(iterator.hasNext()) {
            Entry entry = (Entry)iterator.next();
            Thread key = (Thread)entry.getKey();
            boolean current;
            // A thread is marked current if it is the calling thread and ignoreCurrentThread is
            // false, or if its id is in currentThreadIds. For example, with ignoreCurrentThread
            // true and currentThreadIds null, no thread is marked.
            if ((key != currentThread || ignoreCurrentThread) && (currentThreadIds == null || !currentThreadIds.contains(key.getId()))) {
               current = false;
            } else {
               current = true;
            }

            StackTraceElement[] frames = (StackTraceElement[])entry.getValue();
            Thread thread = (Thread)entry.getKey();
            io.sentry.protocol.x_2 sentryThread = new io.sentry.protocol.x_2();
            sentryThread.u = thread.getName();
            sentryThread.t = thread.getPriority();
            sentryThread.s = thread.getId();
            sentryThread.y = thread.isDaemon();
            sentryThread.v = thread.getState().name();
            sentryThread.w = current;
            ArrayList sentryFrames = ((x2_2)this.owner).a(frames);
            // Frames are attached only when options enable stack traces and the factory returned
            // at least one frame.
            if (((SentryOptions)this.state).isAttachStacktrace() && sentryFrames != null && !sentryFrames.isEmpty()) {
               io.sentry.protocol.w_2 stackTrace = new io.sentry.protocol.w_2(sentryFrames);
               stackTrace.u = true;
               sentryThread.A = stackTrace;
            }

            threads.add(sentryThread);
         }

         return threads;
      } else {
         return null;
      }
   }

   @Override
   public final void c(Bitmap bitmap, j3.d_2 pool) {
      try {
         // If the stream recorded an IOException, the bitmap is first handed back to the pool and
         // then the exception is rethrown. sneakyThrow lets that checked exception escape a method
         // that does not declare it.
         IOException error = ((y3.e_2)this.state).t;
         if (error != null) {
            if (bitmap != null) {
               pool.c(bitmap);
            }

            throw error;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }

   }

   /**
    * This sets the data on the stored intent itself, so the URI stays on it for later launches.
    */
   public final void launchUrl(Context context, Uri uri) {
      ((Intent)this.owner).setData(uri);
      Intent intent = (Intent)this.owner;
      Bundle options = (Bundle)this.state;
      Object lock = d0.h_2.a;
      e0.a_2.b(context, intent, options);
   }

   /**
    * The c flag is checked and cleared under the receiver's lock, so a second call does not
    * unregister again; it only makes a log-level check.
    */
   public final void unregister() {
      c3.l0_2 receiver = (c3.l0_2)this.state;
      Context context = (Context)this.owner;
      synchronized(receiver) {
         if (receiver.c) {
            context.unregisterReceiver((c3.l0_2)receiver.d.u);
            receiver.c = false;
         } else {
            int unused = com.google.android.gms.internal.play_billing.p_2.a;
            Log.isLoggable("BillingBroadcastManager", 5);
         }
      }
   }

   /**
    * The filter covers the purchase-update and alternative-billing actions. API 33 and above use
    * the helper instead of the plain registerReceiver call. Setting c under the lock makes
    * repeated calls register only once.
    */
   public final void register() {
      IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
      ((Context)this.owner).getApplicationContext().getPackageName();
      filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
      c3.l0_2 receiver = (c3.l0_2)this.state;
      Context context = (Context)this.owner;
      synchronized(receiver) {
         if (!receiver.c) {
            if (Build.VERSION.SDK_INT >= 33) {
               b7.g_2.x(context, (c3.l0_2)receiver.d.u, filter);
            } else {
               ((Context)receiver.d.t).getApplicationContext().getPackageName();
               context.registerReceiver((c3.l0_2)receiver.d.u, filter);
            }

            receiver.c = true;
         }
      }
   }

   @Override
   public final void m() {
      p3.x_2 stream = (p3.x_2)this.owner;
      synchronized(stream) {
         // Under the stream's lock, u is set to the length of s.
         stream.u = stream.s.length;
      }
   }

   /**
    * Locks are reference-counted per key. The count is decremented under this object's monitor,
    * and reaching 0 removes the lock from the map and returns it to the pool. For example, a count
    * of 2 becomes 1 and stays mapped, 1 becomes 0 and is removed, and 0 throws. The actual unlock
    * happens after the monitor is released.
    */
   public final void releaseLock(String safeKey) {
      k3.b_2 lock;
      synchronized(this) {
         Object entry = ((Map)this.owner).get(safeKey);
         yc.i_2.m(entry);
         lock = (k3.b_2)entry;
         int held = lock.b;
         if (held < 1) {
            throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + lock.b);
         }

         if ((lock.b = held - 1) == 0) {
            k3.b_2 removed = (k3.b_2)((Map)this.owner).remove(safeKey);
            // The removed entry must equal the lock just decremented, or the map and the counts
            // disagree and an exception is thrown.
            if (!removed.equals(lock)) {
               throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lock + ", but actually removed: " + removed + ", safeKey: " + safeKey);
            }

            ((x7.c_2)this.state).w(removed);
         }
      }

      lock.a.unlock();
   }

   @Override
   public final String toString() {
      switch(this.kind) {
      case 10:
         // For example, with state of class Foo and entries "a=1" and "b=2", the result is
         // "Foo{a=1, b=2}"; a separator goes after every entry except the last.
         StringBuilder builder = new StringBuilder(100);
         builder.append(this.state.getClass().getSimpleName());
         builder.append('{');
         int i = 0;

         for(int size = ((List)this.owner).size(); i < size; ++i) {
            String field = (String)((List)this.owner).get(i);
            builder.append(field);
            if (i < size - 1) {
               builder.append(", ");
            }
         }

         builder.append('}');
         return builder.toString();
      default:
         return super.toString();
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable is thrown unchanged and
      // the method never returns. The RuntimeException return type lets callers write "throw
      // sneakyThrow(e)".
      throw (T)thrown;
   }
}
