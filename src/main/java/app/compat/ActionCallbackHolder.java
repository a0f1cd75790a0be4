/*
 * Keeps four untyped slots (callback, context, items, extra) whose contents depend entirely on the
 * constructor used, and each method casts those slots to the types it expects, so a method works
 * only on an instance built by the matching constructor. One setup adapts support-library
 * action-mode calls to a platform ActionMode.Callback, with cached wrappers for modes and menus.
 * Another maps an adapter's local view types to global ones in both directions. Others read and
 * insert SystemIdInfo rows, gather selected book text through page scripts, check and build an
 * s0_2 from four properties, and run script statements.
 */
package app.compat;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.q2_2;
import androidx.recyclerview.widget.t0_2;
import androidx.room.g0_2;
import androidx.room.h0_2;
import androidx.room.o0_2;

import app.reader.BaseBookView;
import app.reader.ScriptResultCallback;
import app.reader.TouchTarget;
import app.reader.TrackInfo;

import app.bridge.ActivityRetainedCImpl;
import app.bridge.ApplicationComponent;
import app.bridge.ViewModelCImpl;

import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.ta_2;

import d8.s0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import l.f0_2;

import rd.z_2;

public final class ActionCallbackHolder implements k.b_2, q2_2, h7.u_2 {
   public static ActionCallbackHolder instance;
   /**
    * The same field holds unrelated types under different constructors: a Context, a
    * SparseIntArray, a TrackInfo or a script scope, for example; check the casts in a method
    * before reusing an instance for it.
    */
   public Object context;
   public Object items;
   public Object extra;
   public Object callback;

   /**
    * Selection setup: extra is the view whose left page supplies the selection handles and runs
    * the scripts, and callback is the view supplying the book id, page index and selected text.
    */
   public ActionCallbackHolder(BaseBookView bookView, BaseBookView owner) {
      this.extra = bookView;
      this.context = null;
      this.items = null;
      this.callback = owner;
   }

   /**
    * Kind 5 builds a script environment: items is a root scope owned by the listener, context is a
    * child scope of it, and extra is a module registry exposed to scripts as "require". Kind 6
    * pairs a plain lock object with a main-looper Handler. Kind 9 leaves every slot null. Any
    * other kind fills three slots with u.e_2(256, 0) and extra with a 32-element array.
    */
   public ActionCallbackHolder(int kind) {
      if (kind != 5) {
         if (kind != 6) {
            if (kind != 9) {
               this.callback = new u.e_2(256, 0);
               this.context = new u.e_2(256, 0);
               this.items = new u.e_2(256, 0);
               this.extra = new u.i_2[32];
            }
         } else {
            this.callback = new Object();
            this.context = new Handler(Looper.getMainLooper(), new r3.g_2(3, this));
         }
      } else {
         BookDetailClickListener listener = new BookDetailClickListener(11);
         this.callback = listener;
         ScriptScope scope = new ScriptScope((ScriptScope)null, listener);
         this.items = scope;
         this.context = scope.createChild();
         g0_2 modules = new g0_2(2);
         this.extra = modules;
         ((ScriptScope)this.items).define("require", new ta_2(modules));
         ((g0_2)this.extra).a.put("internal.platform", d1_2.a);
         ((ScriptScope)this.items).define("runtime.counter", new com.google.android.gms.internal.measurement.g_2(0.0D));
      }
   }

   /**
    * SystemIdInfo setup: callback is the database, context inserts rows, and items and extra hold
    * delete statements built with variants 0 and 1.
    */
   public ActionCallbackHolder(h0_2 database) {
      this.callback = database;
      this.context = new InsertAdapter(this, database, 2);
      this.items = new DeleteStatement(this, database, 0);
      this.extra = new DeleteStatement(this, database, 1);
   }

   public ActionCallbackHolder(x8.u_2 lists) {
      this.callback = (List)lists.s;
      this.context = (List)lists.t;
      this.items = (List)lists.u;
      this.extra = (List)lists.v;
   }

   /**
    * extra stays null here, so b() cannot be used on this instance.
    */
   public ActionCallbackHolder(ApplicationComponent component, ActivityRetainedCImpl retained, ViewModelCImpl viewModel) {
      this.callback = component;
      this.context = retained;
      this.items = viewModel;
   }

   /**
    * Action-mode setup: items caches one wrapper per support mode, and extra maps each support
    * menu to its platform Menu wrapper.
    */
   public ActionCallbackHolder(Context context, ActionMode.Callback callback) {
      this.context = context;
      this.callback = callback;
      this.items = new ArrayList();
      this.extra = new s.j_2();
   }

   public ActionCallbackHolder(Boolean first, Double value) {
      // second is passed as false, so items always ends up false for this constructor.
      this(first, value, false, (Double)null);
   }

   /**
    * first and second are unboxed, so both must be non-null; items is true only when both are
    * true, for example (true, 1.0, true, null) gives true and (true, 1.0, false, null) gives
    * false.
    */
   public ActionCallbackHolder(Boolean first, Double value, Boolean second, Double extraValue) {
      this.callback = first;
      this.context = value;
      boolean both;
      if (!first || !second) {
         both = false;
      } else {
         both = true;
      }

      this.items = both;
      this.extra = extraValue;
   }

   /**
    * View-type setup: callback maps local to global types, context maps global back to local,
    * items is the wrapper registered for new types, and extra is storage whose counter is shared
    * with other mappers that use the same storage.
    */
   public ActionCallbackHolder(g.j_2 storage, t0_2 wrapper) {
      this.extra = storage;
      this.callback = new SparseIntArray(1);
      this.context = new SparseIntArray(1);
      this.items = wrapper;
   }

   public ActionCallbackHolder() {
      w7.l_2 defaultValue = w7.l_2.INSTANCE;
      this.context = new ArrayList();
      this.items = new ArrayList();
      this.extra = v7.f_2.o;
      this.callback = defaultValue;
   }

   @Override
   public final boolean a(k.c_2 mode, MenuItem item) {
      // Unlike modes and menus, the MenuItem wrapper is created fresh on every click and is not
      // cached.
      return ((ActionMode.Callback)this.callback).onActionItemClicked(this.getActionModeWrapper(mode), new l.w_2((Context)this.context, (j0.b_2)item));
   }

   @Override
   public final Object b() {
      // Calls b() on the four slots in the order callback, context, items, extra and combines the
      // results; every slot must hold an h7.u_2 or the cast fails.
      Object first = ((h7.u_2)this.callback).b();
      g7.v second = (g7.v)((h7.u_2)this.context).b();
      g7.t_2 third = (g7.t_2)((h7.u_2)this.items).b();
      g7.m_2 fourth = (g7.m_2)((h7.u_2)this.extra).b();
      return new g7.e_2((g7.l_2)first, second, third, fourth);
   }

   @Override
   public final boolean c(k.c_2 mode, l.o_2 menu) {
      return ((ActionMode.Callback)this.callback).onPrepareActionMode(this.getActionModeWrapper(mode), this.getMenuWrapper(menu));
   }

   @Override
   public final boolean f(k.c_2 mode, l.o_2 menu) {
      // Create and prepare both go through the same wrappers, so the platform callback sees the
      // same ActionMode and Menu objects each time.
      return ((ActionMode.Callback)this.callback).onCreateActionMode(this.getActionModeWrapper(mode), this.getMenuWrapper(menu));
   }

   @Override
   public final void g(k.c_2 mode) {
      ((ActionMode.Callback)this.callback).onDestroyActionMode(this.getActionModeWrapper(mode));
   }

   // Reuses the wrapper already created for this mode, or creates and remembers a new one.
   public final k.h_2 getActionModeWrapper(k.c_2 mode) {
      // Matching is by identity on the wrapper's b field with a linear scan. For example, calling
      // f then c with the same mode returns one wrapper, so create, prepare, click and destroy all
      // receive the same ActionMode object.
      int size = ((ArrayList)this.items).size();

      for(int i = 0; i < size; ++i) {
         k.h_2 existing = (k.h_2)((ArrayList)this.items).get(i);
         if (existing != null && existing.b == mode) {
            return existing;
         }
      }

      k.h_2 created = new k.h_2((Context)this.context, mode);
      ((ArrayList)this.items).add(created);
      return created;
   }

   public final Menu getMenuWrapper(l.o_2 menu) {
      // A lookup miss creates the wrapper and stores it under the support menu, so later calls for
      // that menu reuse it.
      Menu cached = (Menu)((s.j_2)this.extra).getOrDefault(menu, (Object)null);
      Menu wrapper = cached;
      if (cached == null) {
         wrapper = new f0_2((Context)this.context, menu);
         ((s.j_2)this.extra).put(menu, wrapper);
      }

      return wrapper;
   }

   @Override
   public final int d(int globalType) {
      // Reverse lookup from a global type to the local type that e assigned. A global type that
      // this mapper never issued throws, and the message names the wrapper's c value.
      int index = ((SparseIntArray)this.context).indexOfKey(globalType);
      if (index >= 0) {
         return ((SparseIntArray)this.context).valueAt(index);
      } else {
         StringBuilder message = new StringBuilder("requested global type ");
         message.append(globalType);
         message.append(" does not belong to the adapter:");
         message.append(((t0_2)this.items).c);
         throw new IllegalStateException(message.toString());
      }
   }

   public final BookStateCollector getSystemIdInfo(WorkGenerationalId id) {
      // The query has two parameters: work_spec_id is bound as NULL when absent and as text
      // otherwise, and generation is bound as a long.
      yc.i_2.p("id", id);
      TreeMap queryPool = o0_2.A;
      o0_2 query = x6.e_2.e(2, "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?");
      String workSpecId = id.workSpecId;
      if (workSpecId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, workSpecId);
      }

      query.bindLong(2, (long)id.generation);
      ((h0_2)this.callback).b();
      Cursor cursor = z_2.y((h0_2)this.callback, query, false);

      BookStateCollector result;
      try {
         // Columns are found by name, so their order in SELECT * does not matter.
         int workSpecIdIndex = bd.g_2.s(cursor, "work_spec_id");
         int generationIndex = bd.g_2.s(cursor, "generation");
         int systemIdIndex = bd.g_2.s(cursor, "system_id");
         result = null;
         // Only the first row is read; when there is no row, the method returns null.
         if (cursor.moveToFirst()) {
            String storedWorkSpecId;
            if (cursor.isNull(workSpecIdIndex)) {
               storedWorkSpecId = null;
            } else {
               storedWorkSpecId = cursor.getString(workSpecIdIndex);
            }

            int generation = cursor.getInt(generationIndex);
            int systemId = cursor.getInt(systemIdIndex);
            result = new BookStateCollector(storedWorkSpecId, generation, systemId);
         }
      } finally {
         // The finally block closes the cursor and releases the query even when reading a column
         // throws.
         cursor.close();
         query.x();
      }

      return result;
   }

   /**
    * Calls c() before the insert and x() only after the insert returns, and s() in finally runs
    * whether or not the insert threw.
    */
   public final void insertSystemIdInfo(BookStateCollector info) {
      ((h0_2)this.callback).b();
      ((h0_2)this.callback).c();

      try {
         ((androidx.room.l_2)this.context).f(info);
         ((h0_2)this.callback).x();
      } finally {
         ((h0_2)this.callback).s();
      }

   }

   /**
    * Starts with a fresh TrackInfo in context and a fresh rect holder in items. It copies the
    * selection start and end from the left page into a track along with the book id and current
    * page. On the branch where isAtLeastKitKat is false, the text and rects are computed directly.
    * Otherwise two scripts run and deliver their results to ScriptResultCallback with codes 3 and
    * 4.
    */
   public final void requestSelectedText() {
      this.context = new TrackInfo();
      this.items = new com.bumptech.glide.manager.t_2((BaseBookView)this.callback);
      int startIndex = ((BaseBookView)this.extra).leftPageView.getSelectionStart().marginX;
      int startOffset = ((BaseBookView)this.extra).leftPageView.getSelectionStart().marginY;
      int endIndex = ((BaseBookView)this.extra).leftPageView.getSelectionEnd().marginX;
      int endOffset = ((BaseBookView)this.extra).leftPageView.getSelectionEnd().marginY;
      TrackInfo track = new TrackInfo();
      track.id = ((BaseBookView)this.callback).bookId;
      track.height = ((BaseBookView)this.callback).getCurrentPageIndex();
      track.startLine = startIndex;
      track.startColumn = endIndex;
      track.endLine = startOffset;
      track.endColumn = endOffset;
      // Keeps the holder created above even if the non-script branch later replaces items.
      com.bumptech.glide.manager.t_2 rects = (com.bumptech.glide.manager.t_2)this.items;
      if (!((BaseBookView)this.callback).isAtLeastKitKat()) {
         track.name = ((BaseBookView)this.extra).unescapeJson(((BaseBookView)this.callback).getSelectedText2());
         this.items = ((BaseBookView)this.callback).createRects(false, startIndex, startOffset, endIndex, endOffset);
      } else {
         TouchTarget[] handles = ((BaseBookView)this.extra).leftPageView.handles;
         TouchTarget first = handles[0];
         String textScript;
         // The handle order decides which end of the selection is passed first.
         if (first.enabled) {
            // When the first handle is enabled, it supplies the start and the second the end, and
            // otherwise the order is reversed; 1 is added to the end offset. For example, handles
            // (2,5) and (4,7) with the first enabled give "getTextByUniqueIndexes(2,5,4,8)".
            // Locale.US keeps the digits ASCII.
            textScript = String.format(Locale.US, "getTextByUniqueIndexes(%d,%d,%d,%d)", Integer.valueOf(first.marginX), Integer.valueOf(((BaseBookView)this.extra).leftPageView.handles[0].marginY), Integer.valueOf(((BaseBookView)this.extra).leftPageView.handles[1].marginX), Integer.valueOf(((BaseBookView)this.extra).leftPageView.handles[1].marginY + 1));
         } else {
            textScript = String.format(Locale.US, "getTextByUniqueIndexes(%d,%d,%d,%d)", Integer.valueOf(handles[1].marginX), Integer.valueOf(((BaseBookView)this.extra).leftPageView.handles[1].marginY), Integer.valueOf(((BaseBookView)this.extra).leftPageView.handles[0].marginX), Integer.valueOf(((BaseBookView)this.extra).leftPageView.handles[0].marginY + 1));
         }

         ((BaseBookView)this.extra).webView.evaluateJavascript(textScript, new ScriptResultCallback(this, 3, track));
         String rectsScript = String.format(Locale.US, "getRects(%d,%d,%d,%d)", Integer.valueOf(startIndex), Integer.valueOf(startOffset), Integer.valueOf(endIndex), Integer.valueOf(endOffset));
         // The holder's list is emptied before the rect script runs, so its callback fills a fresh
         // list.
         if (rects != null) {
            ((ArrayList)rects.v).clear();
         }

         ((BaseBookView)this.extra).webView.evaluateJavascript(rectsScript, new ScriptResultCallback(this, 4, rects));
      }

   }

   /**
    * Builds a string of the names of all missing properties and throws if any are missing. For
    * example, with callback and context null, the message is "Missing required properties:
    * platform version".
    */
   public final s0_2 build() {
      String missing;
      if (this.callback == null) {
         missing = " platform";
      } else {
         missing = "";
      }

      if (this.context == null) {
         missing = missing.concat(" version");
      }

      if (this.items == null) {
         missing = android.support.v4.media.b_2.x(missing, " buildVersion");
      }

      if (this.extra == null) {
         missing = android.support.v4.media.b_2.x(missing, " jailbroken");
      }

      if (missing.isEmpty()) {
         return new s0_2((Integer)this.callback, (String)this.context, (String)this.items, (Boolean)this.extra);
      } else {
         throw new IllegalStateException("Missing required properties:".concat(missing));
      }
   }

   public final void release() {
      // Synchronizes on the object in callback, which under kind 6 is the plain lock object.
      synchronized(this.callback) {
         android.support.v4.media.b_2.t(this.items);
      }
   }

   public final com.google.android.gms.internal.measurement.n_2 evaluateAll(ScriptScope scope, e3_2... statements) {
      // With no statements, the starting value n_2.b is returned.
      com.google.android.gms.internal.measurement.n_2 result = com.google.android.gms.internal.measurement.n_2.b;

      // Each statement is converted in turn and only the last result is returned. Results of type
      // o_2 or m_2 are evaluated further against the caller's scope by the listener in callback.
      for(e3_2 statement : statements) {
         result = b8.f_2.T(statement);
         z_2.h0((ScriptScope)this.items);
         if (result instanceof com.google.android.gms.internal.measurement.o_2 || result instanceof com.google.android.gms.internal.measurement.m_2) {
            result = ((BookDetailClickListener)this.callback).evaluate(scope, result);
         }
      }

      return result;
   }

   @Override
   public final int e(int localType) {
      // Local types already seen return their stored global type. A new local type takes the
      // storage counter's current value (post-increment), registers the wrapper under it, and
      // records both directions. For example, with the counter at 3, e(7) returns 3 and leaves the
      // counter at 4; later e(7) returns 3 and d(3) returns 7.
      int index = ((SparseIntArray)this.callback).indexOfKey(localType);
      if (index > -1) {
         localType = ((SparseIntArray)this.callback).valueAt(index);
      } else {
         g.j_2 storage = (g.j_2)this.extra;
         t0_2 wrapper = (t0_2)this.items;
         index = storage.s++;
         ((SparseArray)storage.t).put(index, wrapper);
         ((SparseIntArray)this.callback).put(localType, index);
         ((SparseIntArray)this.context).put(index, localType);
         localType = index;
      }

      return localType;
   }
}
