package androidx.lifecycle

import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.dynamicfeatures.fragment.ui.DefaultProgressFragment
import androidx.navigation.fragment.NavHostFragment
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.ReaderActivity
import com.alrevik.ekitapyurdu.ui.main.book_contents.BookContentsFragment
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.FavoritesFragment
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.FinishedFragment
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.ListsFragment
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.StartedFragment
import com.alrevik.ekitapyurdu.ui.main.books_ad.BooksAdFragment
import com.alrevik.ekitapyurdu.ui.main.books_authors.BooksAuthorFragment
import com.alrevik.ekitapyurdu.ui.main.books_categories.BooksCategoryFragment
import com.alrevik.ekitapyurdu.ui.main.books_custom_list.BooksCustomListFragment
import com.alrevik.ekitapyurdu.ui.main.books_publishers.BooksPublisherFragment
import com.alrevik.ekitapyurdu.ui.main.ky_order.KyOrdersFragment
import com.alrevik.ekitapyurdu.worker.DownloadWorker
import explore.ExploreCategoriesViewHolder
import java.io.File
import java.math.BigInteger
import java.security.cert.X509Certificate
import java.util.ArrayList
import kotlin.jvm.internal.Lambda
import s.l_2
import storage.StoragePaths

/**
 * s selects the action and t is the object it acts on, so the type t must have depends on s. A
 * mismatched pair throws ClassCastException on the first cast.
 */
class j_2(
  @JvmField val s: Int,
  @JvmField val t: Any?
) : Lambda<Any?>(0), () -> Any? {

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
      10 -> {
        val activity = t as ReaderActivity
        // The flag is set before finish() so that it is already true during the teardown that
        // finish() starts.
        activity.isBookClosing = true
        activity.finish()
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
      14 -> {
        (t as ListsFragment).showAddListDialog(null)
        return
      }
      15 -> {
        (t as StartedFragment).adapter?.y()
        return
      }
      16 -> {
        (t as BooksAdFragment).adapter?.y()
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
      19 -> {
        (t as BooksCustomListFragment).adapter?.y()
        return
      }
      20 -> {
        (t as BooksPublisherFragment).adapter?.y()
        return
      }
      21 -> {
        val root = (t as ExploreCategoriesViewHolder).binding.root
        rd.z_2.p(root).l(R.id.action_exploreFragment_to_categoriesFragment, null, null, null)
        return
      }
      22 -> {
        (t as KyOrdersFragment).adapter?.y()
        return
      }
      else -> {
        // Cancels the download and removes its notification, records and files
        val worker = t as DownloadWorker
        val workManager = n2.b0_2.f(worker.applicationContext)
        // Cancellation is requested before the database rows and files are removed.
        workManager.c(worker.id)
        val notificationId = kd.d_2.s.c()
        val notification = worker.buildNotification("")
        worker.notificationManager.notify(notificationId, notification)
        val workId = worker.id.toString()
        val dao = worker.dao
        dao.deleteBookByIsbn(workId)
        dao.markBookDeleted(worker.bookId.toInt())
        // A missing file is skipped. The result of delete() is ignored, so a failed delete leaves
        // the file in place without any error.
        val bookFile = File(StoragePaths.booksDir + "/" + worker.fileName + ".epub")
        if (bookFile.exists()) {
          bookFile.delete()
        }
        val coverFile = File(StoragePaths.coversDir + "/" + worker.fileName + ".jpg")
        if (coverFile.exists()) {
          coverFile.delete()
        }
        return
      }
    }
  }

  override fun invoke(): Any? {
    when (s) {
      0 -> { invoke_2(); return Unit }
      1 -> { return bd.g_2.z(t as b2_2) }
      2 -> {
        val navController = t as k1.x_2
        return k1.n0_2(navController.a, navController.u)
      }
      3 -> {
        val builder = t as n1.b_2
        val destination = n1.a_2(builder)
        destination.C = DefaultProgressFragment::class.java.name
        destination.z = R.id.dfn_progress_fragment
        destination.u = null
        return destination
      }
      4 -> {
        val fragment = t as NavHostFragment
        val context = fragment.y()
          ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
        val controller = k1.m0_2(context)
        // The observer is moved only when the owner changes. It is removed from the old owner's
        // lifecycle first so that it is never registered on two lifecycles.
        if (fragment != controller.n) {
          val oldOwner = controller.n
          val observer = controller.r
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
          controller.d = navState.getBundle("android-support-nav:controller:navigatorState")
          controller.e = navState.getParcelableArray("android-support-nav:controller:backStack")
          val backStackMap = controller.m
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
          controller.f = navState.getBoolean("android-support-nav:controller:deepLinkHandled")
        }
        // The provider for this key is registered only after the saved value has been read.
        fragment.m0.b.c("android-support-nav:fragment:navControllerState", androidx.activity.c_2(3, controller))
        val graphState = fragment.m0.b.a("android-support-nav:fragment:graphId")
        if (graphState != null) {
          fragment.u0 = graphState.getInt("android-support-nav:fragment:graphId")
        }
        fragment.m0.b.c("android-support-nav:fragment:graphId", androidx.activity.c_2(4, fragment))
        // 0 means no graph. A saved ID wins over the arguments. If both are 0, no graph is set
        // here.
        val savedGraphId = fragment.u0
        val navInflater = controller.B
        if (savedGraphId != 0) {
          controller.v((navInflater.value as k1.n0_2).b(savedGraphId), null)
        } else {
          val args = fragment.x
          var graphId = 0
          var startDestinationArgs: Bundle? = null
          if (args != null) {
            graphId = args.getInt("android-support-nav:fragment:graphId")
          }
          if (args != null) {
            startDestinationArgs = args.getBundle("android-support-nav:fragment:startDestinationArgs")
          }
          if (graphId != 0) {
            controller.v((navInflater.value as k1.n0_2).b(graphId), startDestinationArgs)
          }
        }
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
      10 -> { invoke_2(); return Unit }
      11 -> { invoke_2(); return Unit }
      12 -> { invoke_2(); return Unit }
      13 -> { invoke_2(); return Unit }
      14 -> { invoke_2(); return Unit }
      15 -> { invoke_2(); return Unit }
      16 -> { invoke_2(); return Unit }
      17 -> { invoke_2(); return Unit }
      18 -> { invoke_2(); return Unit }
      19 -> { invoke_2(); return Unit }
      20 -> { invoke_2(); return Unit }
      21 -> { invoke_2(); return Unit }
      22 -> { invoke_2(); return Unit }
      23 -> { return (t as zb.a_2).d() }
      24 -> { invoke_2(); return Unit }
      25 -> { return (t as Iterable<*>).iterator() }
      26 -> { return t }
      27 -> { return invoke_3() }
      else -> { return invoke_3() }
    }
  }

  /**
   * Only s == 27 returns t itself. Every other s reads a handshake.
   */
  fun invoke_3(): List<*> {
    when (s) {
      27 -> return t as List<*>
      else -> {
        // Peer certificates of the handshake as X509Certificate
        val handshake = (t as ae.k_2).e!!
        val certificates = handshake.a()
        val list = ArrayList<X509Certificate>(pd.g_2.y(certificates))
        for (certificate in certificates) {
          // A certificate that is not an X509Certificate throws ClassCastException.
          list.add(certificate as X509Certificate)
        }
        return list
      }
    }
  }
}
