/*
 * Holds a family of one-argument functions in one class, with invoke choosing the body by the code
 * s and returning Unit for the builder-style ones. The codes cover unwrapping a Context, reading a
 * contributor name, stepping through navigation destinations and views, setting animation and
 * navigation options, reading SQLite database or statement results, and naming a WorkSpec type.
 * The companion keeps one shared instance per code, and e's default branch calls L (code 27), so
 * its animations come from d's else branch. Codes without a case, such as 0, 13 and 29, fall to b
 * and expect a ContributorResponse.
 */
package androidx.lifecycle

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.navigation.AnimBuilder
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.network.model.ContributorResponse
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.impl.model.WorkSpec
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda

class l1_2(
  @JvmField val s: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

  /**
   * Unwraps one level only, and a non-wrapper gives null, so a caller can repeat the call until
   * null to walk a wrapper chain.
   */
  fun a(context: Context): Context? {
    when (s) {
      1 -> return if (context is ContextWrapper) context.baseContext else null
      else -> return if (context is ContextWrapper) context.baseContext else null
    }
  }

  fun b(response: ContributorResponse): String? {
    when (s) {
      25 -> return response.name
      26 -> return response.name
      else -> return response.name
    }
  }

  /**
   * Codes 4 and 5 climb to a parent only while this destination is that parent's start
   * destination, 8 climbs unconditionally, and 9 reaches the else branch to descend.
   */
  fun c(destination: NavDestination): NavDestination? {
    when (s) {
      4 -> {
        val parent = destination.parent
        // The parent is returned only when its start destination is this destination. Otherwise
        // the result is null.
        return if (parent != null && parent.startDestinationId == destination.id) parent else null
      }
      5 -> {
        val parent = destination.parent
        return if (parent != null && parent.startDestinationId == destination.id) parent else null
      }
      // At the graph root the parent is null, so this returns null.
      8 -> return destination.parent
      else -> {
        // Only a NavGraph yields a result, its start destination. Every other type gives null.
        if (destination is NavGraph) {
          // The second argument lets the lookup continue in parent graphs when this graph lacks
          // the id.
          return destination.findNode(destination.startDestinationId, true)
        }
        return null
      }
    }
  }

  fun d(options: AnimBuilder) {
    when (s) {
      6 -> {
        // Only enter and exit are cleared here. popEnter and popExit keep their previous values.
        options.enter = 0
        options.exit = 0
        return
      }
      else -> {
        // Code 27 and every code other than 6 use this full set, including the pop animations.
        options.enter = R.anim.slide_up
        options.exit = R.anim.fade_out
        options.popEnter = R.anim.fade_in
        options.popExit = R.anim.slide_down
        return
      }
    }
  }

  fun e(builder: NavOptionsBuilder) {
    when (s) {
      3 -> {
        builder.restoreState = true
        return
      }
      12 -> {
        builder.launchSingleTop = true
        return
      }
      else -> {
        // L is the code 27 instance, so for code 28 this installs slide_up, fade_out, fade_in and
        // slide_down.
        builder.anim { L(this) }
        return
      }
    }
  }

  override fun invoke(o: Any?): Any? {
    when (s) {
      1 -> { return a(o as Context) }
      2 -> { return a(o as Context) }
      3 -> { e(o as NavOptionsBuilder); return Unit }
      4 -> { return c(o as NavDestination) }
      5 -> { return c(o as NavDestination) }
      6 -> { d(o as AnimBuilder); return Unit }
      // Code 7 makes a popUpTo also remove the target destination itself.
      7 -> {
        (o as PopUpToBuilder).inclusive = true
        return Unit
      }
      8 -> { return c(o as NavDestination) }
      9 -> { return c(o as NavDestination) }
      10 -> {
        // A parent that is not a View, as at the top of the hierarchy, gives null and ends an
        // upward walk.
        val parent = (o as View).parent
        return if (parent is View) parent else null
      }
      11 -> {
        // The tag may hold the controller directly or through a WeakReference; a cleared reference
        // or any other tag type gives null.
        val tag = (o as View).getTag(R.id.nav_controller_view_tag)
        if (tag is WeakReference<*>) {
          return tag.get() as NavController?
        } else if (tag is NavController) {
          return tag
        }
        return null
      }
      12 -> { e(o as NavOptionsBuilder); return Unit }
      14 -> {
        (o as Function0<*>).invoke()
        return Unit
      }
      18 -> { return (o as SupportSQLiteDatabase).attachedDbs }
      19 -> { return (o as SupportSQLiteDatabase).isWriteAheadLoggingEnabled }
      20 -> { return (o as SupportSQLiteDatabase).path }
      // Code 21 ignores its argument and always returns null.
      21 -> { return null }
      // executeInsert gives the new row id, while executeUpdateDelete below gives the number of
      // affected rows.
      22 -> { return (o as SupportSQLiteStatement).executeInsert() }
      23 -> { return (o as SupportSQLiteStatement).executeUpdateDelete() }
      24 -> {
        val spec = o as WorkSpec
        // A periodic spec gives "Periodic". Otherwise it is "OneTime".
        return if (spec.isPeriodic) "Periodic" else "OneTime"
      }
      25 -> { return b(o as ContributorResponse) }
      26 -> { return b(o as ContributorResponse) }
      27 -> { d(o as AnimBuilder); return Unit }
      28 -> { e(o as NavOptionsBuilder); return Unit }
      else -> { return b(o as ContributorResponse) }
    }
  }

  companion object {
    @JvmField val t = l1_2(0)
    @JvmField val u = l1_2(1)
    @JvmField val v = l1_2(2)
    @JvmField val w = l1_2(3)
    @JvmField val x = l1_2(4)
    @JvmField val y = l1_2(5)
    @JvmField val z = l1_2(6)
    @JvmField val A = l1_2(7)
    @JvmField val B = l1_2(8)
    @JvmField val C = l1_2(9)
    @JvmField val D = l1_2(10)
    @JvmField val E = l1_2(11)
    @JvmField val F = l1_2(12)
    @JvmField val G = l1_2(13)
    @JvmField val H = l1_2(14)
    @JvmField val I = l1_2(24)
    @JvmField val J = l1_2(25)
    @JvmField val K = l1_2(26)
    @JvmField val L = l1_2(27)
    @JvmField val M = l1_2(28)
    @JvmField val N = l1_2(29)
  }
}
