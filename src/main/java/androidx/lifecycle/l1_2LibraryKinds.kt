/*
 * Runs a one-argument call chosen by the kind s and returns null for any kind not listed. Kind 15
 * writes 3 into slots 1 and 2 of the argument's state array and returns Unit.
 */
package androidx.lifecycle

/**
 * The library kinds of the R8-merged lambda l1_2 (l1_2.kt): 0 (navigation, `n1_2()`), 13
 * (`p1.h_2()`) and 15–17 (paging load states). Nothing in the app creates these kinds; the real
 * navigation and paging libraries hold this code. It stays out of the build (build-excluded.txt,
 * library internals).
 */
internal class l1_2LibraryKinds(
  @JvmField val s: Int
) {

  fun invoke(o: Any?): Any? {
    val refresh = r1.a1_2.REFRESH
    when (s) {
      0 -> { return n1_2() }
      13 -> { return p1.h_2() }
      15 -> {
        // Index 2 is written first, so an array of two slots throws before slot 1 changes. Slot 0
        // is never touched.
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
    }
    return null
  }
}
