/*
 * Runs a no-argument call on the captured object t, choosing the body by the kind s. invoke_2
 * holds the kinds that only have an effect, and invoke sends those kinds there and returns Unit,
 * while its other kinds build and return a value from t. Kind 4 is the longest: it gets a
 * controller for a NavHostFragment, moves the controller's lifecycle observer to that fragment,
 * restores saved back-stack data and the graph ID from the fragment's saved state registry,
 * registers providers for both keys, and then sets a graph.
 */
package androidx.lifecycle

import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.dynamicfeatures.fragment.ui.DefaultProgressFragment
import androidx.navigation.fragment.NavHostFragment
import com.alrevik.ekitapyurdu.ui.main.book_contents.BookContentsFragment
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.FavoritesFragment
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.FinishedFragment
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.StartedFragment
import com.alrevik.ekitapyurdu.ui.main.books_authors.BooksAuthorFragment
import com.alrevik.ekitapyurdu.ui.main.books_categories.BooksCategoryFragment
import com.alrevik.ekitapyurdu.ui.main.books_publishers.BooksPublisherFragment
import explore.ExploreCategoriesViewHolder
import java.math.BigInteger
import s.l_2
import storage.StoragePaths

/**
 * Kinds of the R8-merged lambda j_2 (j_2.kt) that stay out of the build (build-excluded.txt):
 * - 0, 1–9, 5, 6, 23: library code (CoroutineLiveData, NavController/NavHostFragment, dynamic
 *   features progress destination, Room/SQLite open helper, window Version). The real libraries
 *   hold it and nothing in the app creates these kinds.
 * - 11–13, 15, 17, 18, 20: adapter.retry() of a fragment whose adapter is private; each of these
 *   fragments now runs the same retry in its own lambda, so this is the same code under another
 *   name.
 */
internal class j_2LibraryKinds(
  @JvmField val s: Int,
  @JvmField val t: Any?
) {

  /**
   * Each kind casts t to the type it expects, so a t of another type throws ClassCastException,
   * and an unlisted kind does nothing. The fragment kinds call through ?., so a fragment whose
   * adapter is null is left alone.
   */
  fun invoke_2() {
    when (s) {
      0 -> {
        (t as androidx.lifecycle.l_2).m = null
        return
      }
      5 -> {
        (t as rd.d1_2).c(null)
        return
      }
      6 -> {
        (t as r1.e_2).l.h(Unit)
        return
      }
      11 -> {
        (t as BookContentsFragment).adapter?.y()
        return
      }
      12 -> {
        (t as FavoritesFragment).adapter?.y()
        return
      }
      13 -> {
        (t as FinishedFragment).adapter?.y()
        return
      }
      15 -> {
        (t as StartedFragment).adapter?.y()
        return
      }
      17 -> {
        (t as BooksAuthorFragment).adapter?.y()
        return
      }
      18 -> {
        (t as BooksCategoryFragment).adapter?.y()
        return
      }
      20 -> {
        (t as BooksPublisherFragment).adapter?.y()
        return
      }
    }
  }

  /**
   * Gives Unit for the effect-only kinds, the built object for kinds 1 to 4, 7, 8, 9 and 23, and
   * null for any other kind, so a null result cannot tell an unknown kind apart from a body that
   * returned null.
   */
  fun invoke(): Any? {
    when (s) {
      0 -> { invoke_2(); return Unit }
      5 -> { invoke_2(); return Unit }
      6 -> { invoke_2(); return Unit }
      11 -> { invoke_2(); return Unit }
      12 -> { invoke_2(); return Unit }
      13 -> { invoke_2(); return Unit }
      15 -> { invoke_2(); return Unit }
      17 -> { invoke_2(); return Unit }
      18 -> { invoke_2(); return Unit }
      20 -> { invoke_2(); return Unit }
      1 -> { return bd.g_2.z(t as b2_2) }
      2 -> {
        val navController = t as k1.x_2
        return k1.n0_2(navController.a, navController.u)
      }
      3 -> {
        val builder = t as n1.b_2
        // Kind 3 makes a destination from the builder t and fills it with the class name of
        // DefaultProgressFragment and the dfn_progress_fragment id, and sets a third field to
        // null.
        val destination = n1.a_2(builder)
        destination.C = DefaultProgressFragment::class.java.name
        destination.z = R.id.dfn_progress_fragment
        destination.u = null
        return destination
      }
      4 -> {
        val fragment = t as NavHostFragment
        // The check comes before anything else, so when this throws, no controller has been
        // created or changed.
        val context = fragment.y()
          ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
        val controller = k1.m0_2(context)
        // The observer is moved only when the owner changes. It is removed from the old owner's
        // lifecycle first so that it is never registered on two lifecycles.
        if (fragment != controller.n) {
          val oldOwner = controller.n
          val observer = controller.r
          // With no earlier owner there is nothing to detach, so the observer is only added to the
          // fragment.
          if (oldOwner != null) {
            oldOwner.q()?.b(observer)
          }
          controller.n = fragment
          fragment.i0.a(observer)
        }
        val viewModelStore = fragment.n()
        val factory = k1.y_2.e
        // Replacing the ViewModelStore is allowed only while controller.g is empty. Otherwise this
        // throws.
        if (controller.o != v2.y_2(viewModelStore, factory, 0).p(k1.y_2::class.java) as k1.y_2) {
          if (!controller.g.isEmpty()) {
            throw IllegalStateException("ViewModelStore should be set before setGraph call")
          }
          controller.o = v2.y_2(viewModelStore, factory, 0).p(k1.y_2::class.java) as k1.y_2
        }
        fragment.q0(controller)
        // Restores the controller state saved in the fragment's saved state registry
        val navState = fragment.m0.b.a("android-support-nav:fragment:navControllerState")
        // navState is null when there is no saved state, and then the controller keeps its
        // defaults.
        if (navState != null) {
          // Without the context class loader, the parcelables in the bundle could not be
          // unmarshalled as app classes.
          navState.classLoader = context.classLoader
          // Both are taken as stored, and getBundle and getParcelableArray give null when their
          // key is absent.
          controller.d = navState.getBundle("android-support-nav:controller:navigatorState")
          controller.e = navState.getParcelableArray("android-support-nav:controller:backStack")
          val backStackMap = controller.m
          // This is cleared even when backStackStates turns out to be absent below, so no entry
          // from before the restore survives it.
          backStackMap.clear()
          val backStackDestIds = navState.getIntArray("android-support-nav:controller:backStackDestIds")
          val backStackIds = navState.getStringArrayList("android-support-nav:controller:backStackIds")
          // IDs are paired by index. For example, dest IDs [3, 7] and IDs ["a", "b"] give 3→"a"
          // and 7→"b". A shorter ID list throws IndexOutOfBoundsException.
          if (backStackDestIds != null && backStackIds != null) {
            var index = 0
            for (destId in backStackDestIds) {
              controller.l.put(destId, backStackIds[index])
              index++
            }
          }
          val backStackStates = navState.getStringArrayList("android-support-nav:controller:backStackStates")
          if (backStackStates != null) {
            for (id in backStackStates) {
              // Each ID's states sit under the base key with ":$id" appended. An ID with no array
              // is skipped.
              val parcelledArray = navState.getParcelableArray("android-support-nav:controller:backStackStates:$id")
              if (parcelledArray != null) {
                // The list is sized to the array and filled in array order. Every element is cast
                // to k1.n_2, so a parcelable of any other type throws ClassCastException.
                val states = yc.h_2(parcelledArray.size)
                val iterator = l_2(parcelledArray)
                while (iterator.hasNext()) {
                  val parcelable = iterator.next() as Parcelable
                  states.i(parcelable as k1.n_2)
                }
                backStackMap.put(id, states)
              }
            }
          }
          // An absent key reads as false.
          controller.f = navState.getBoolean("android-support-nav:controller:deepLinkHandled")
        }
        // The provider for this key is registered only after the saved value has been read.
        fragment.m0.b.c("android-support-nav:fragment:navControllerState", androidx.activity.c_2(3, controller))
        val graphState = fragment.m0.b.a("android-support-nav:fragment:graphId")
        // Without a saved bundle the fragment's field keeps its value. With one, a missing key
        // inside it reads as 0, which the step below treats as no graph.
        if (graphState != null) {
          fragment.u0 = graphState.getInt("android-support-nav:fragment:graphId")
        }
        fragment.m0.b.c("android-support-nav:fragment:graphId", androidx.activity.c_2(4, fragment))
        // 0 means no graph. A saved ID wins over the arguments. If both are 0, no graph is set
        // here.
        val savedGraphId = fragment.u0
        val navInflater = controller.B
        // A saved graph is set with null start arguments, so startDestinationArgs from the
        // arguments take effect only with the arguments' graph. For example, saved ID 5 and
        // argument ID 9 set graph 5 with no start arguments.
        if (savedGraphId != 0) {
          controller.v((navInflater.value as k1.n0_2).b(savedGraphId), null)
        } else {
          val args = fragment.x
          var graphId = 0
          var startDestinationArgs: Bundle? = null
          if (args != null) {
            // getInt gives 0 for a missing key, so arguments without a graph ID set no graph.
            graphId = args.getInt("android-support-nav:fragment:graphId")
          }
          if (args != null) {
            startDestinationArgs = args.getBundle("android-support-nav:fragment:startDestinationArgs")
          }
          if (graphId != 0) {
            controller.v((navInflater.value as k1.n0_2).b(graphId), startDestinationArgs)
          }
        }
        // The controller is returned whether or not a graph was set.
        return controller
      }
      5 -> { invoke_2(); return Unit }
      6 -> { invoke_2(); return Unit }
      7 -> { return (t as androidx.room.s0_2).b() }
      8 -> {
        val config = t as b2.g_2
        val helper: SQLiteOpenHelper
        // The file goes under noBackupFilesDir only on API 23 and above, with a non-null name and
        // config.v set. Otherwise config.t is passed as is, and a null name gives SQLiteOpenHelper
        // an in-memory database.
        if (Build.VERSION.SDK_INT >= 23 && config.t != null && config.v) {
          val file = File(config.s.noBackupFilesDir, config.t)
          // Both branches pass the same context, extra values and config fields, and only the name
          // differs. For example, the name a.db on API 30 with config.v set becomes an absolute
          // path ending in a.db inside noBackupFilesDir.
          helper = b2.f_2(config.s, file.absolutePath, g.t0_2(10, null), config.u, config.w)
        } else {
          helper = b2.f_2(config.s, config.t, g.t0_2(10, null), config.u, config.w)
        }
        // Set on the helper so that it applies when the database is opened.
        helper.setWriteAheadLoggingEnabled(config.y)
        return helper
      }
      9 -> {
        val version = t as m2.e_2
        // Packs the parts as s·2^64 + t·2^32 + u. For example, 1, 2, 3 gives 2^64 + 2·2^32 + 3.
        // The ordering holds only if each part is non-negative.
        return BigInteger.valueOf(version.s.toLong()).shiftLeft(32)
          .or(BigInteger.valueOf(version.t.toLong())).shiftLeft(32)
          .or(BigInteger.valueOf(version.u.toLong()))
      }
      23 -> { return (t as zb.a_2).d() }
    }
    return null
  }
}
