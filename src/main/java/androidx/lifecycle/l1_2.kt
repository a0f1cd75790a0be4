package androidx.lifecycle

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.network.model.ContributorResponse
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda

/**
 * s selects the action. The companion fields are shared instances, so each behaviour is reached
 * through a fixed s.
 */
class l1_2(
  @JvmField val s: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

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

  fun c(destination: k1.h0_2): k1.h0_2? {
    when (s) {
      4 -> {
        val parent = destination.t
        // The parent is returned only when its D equals this destination's z. Otherwise the result
        // is null.
        return if (parent != null && parent.D == destination.z) parent else null
      }
      5 -> {
        val parent = destination.t
        return if (parent != null && parent.D == destination.z) parent else null
      }
      8 -> return destination.t
      else -> {
        // Only a k1.k0_2 yields a result, namely q(D, true). Every other type gives null.
        if (destination is k1.k0_2) {
          return destination.q(destination.D, true)
        }
        return null
      }
    }
  }

  fun d(options: k1.c_2) {
    when (s) {
      6 -> {
        // Only a and b are cleared here. c and d keep their previous values.
        options.a = 0
        options.b = 0
        return
      }
      else -> {
        options.a = R.anim.slide_up
        options.b = R.anim.fade_out
        options.c = R.anim.fade_in
        options.d = R.anim.slide_down
        return
      }
    }
  }

  fun e(builder: k1.q0_2) {
    when (s) {
      3 -> {
        builder.c = true
        return
      }
      12 -> {
        builder.b = true
        return
      }
      else -> {
        // L is l1_2(27), which applies the four slide and fade animations from d() to its
        // argument.
        builder.a(L)
        return
      }
    }
  }

  override fun invoke(o: Any?): Any? {
    val refresh = r1.a1_2.REFRESH
    when (s) {
      0 -> { return n1_2() }
      1 -> { return a(o as Context) }
      2 -> { return a(o as Context) }
      3 -> { e(o as k1.q0_2); return Unit }
      4 -> { return c(o as k1.h0_2) }
      5 -> { return c(o as k1.h0_2) }
      6 -> { d(o as k1.c_2); return Unit }
      7 -> {
        (o as k1.e1_2).a = true
        return Unit
      }
      8 -> { return c(o as k1.h0_2) }
      9 -> { return c(o as k1.h0_2) }
      10 -> {
        val parent = (o as View).parent
        // The result is null once the parent is not a View, such as at the window root.
        return if (parent is View) parent else null
      }
      11 -> {
        val tag = (o as View).getTag(R.id.nav_controller_view_tag)
        // The tag may hold the controller directly or through a WeakReference. A cleared reference
        // yields null.
        if (tag is WeakReference<*>) {
          return tag.get() as k1.x_2?
        } else if (tag is k1.x_2) {
          return tag
        }
        return null
      }
      12 -> { e(o as k1.q0_2); return Unit }
      13 -> { return p1.h_2() }
      14 -> {
        (o as Function0<*>).invoke()
        return Unit
      }
      15 -> {
        val states = (o as r1.b_2).a
        states[2] = 3
        states[1] = 3
        return Unit
      }
      16 -> {
        val iterator = (o as r1.b_2).b.iterator()
        while (iterator.hasNext()) {
          iterator.next() as r1.a_2
          if (refresh != null) {
            throw NullPointerException()
          }
        }
        return null
      }
      17 -> {
        val iterator = (o as r1.b_2).b.iterator()
        var element: Any?
        do {
          if (!iterator.hasNext()) {
            element = null
            break
          }
          element = iterator.next()
          element as r1.a_2
        } while (refresh != null)
        return null
      }
      18 -> { return (o as a2.b_2).getAttachedDbs() }
      19 -> { return (o as a2.b_2).isWriteAheadLoggingEnabled() }
      20 -> { return (o as a2.b_2).getPath() }
      21 -> { return null }
      22 -> { return (o as a2.i_2).executeInsert() }
      23 -> { return (o as a2.i_2).executeUpdateDelete() }
      24 -> {
        val spec = o as v2.s_2
        // When d() is true the result is "Periodic". Otherwise it is "OneTime".
        return if (spec.d()) "Periodic" else "OneTime"
      }
      25 -> { return b(o as ContributorResponse) }
      26 -> { return b(o as ContributorResponse) }
      27 -> { d(o as k1.c_2); return Unit }
      28 -> { e(o as k1.q0_2); return Unit }
      else -> { return b(o as ContributorResponse) }
    }
  }

  companion object {
    /**
     * N uses s = 29, which falls to the else branch and so expects a ContributorResponse.
     */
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
