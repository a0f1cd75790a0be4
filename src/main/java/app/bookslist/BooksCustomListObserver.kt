/*
 * Routes values into BooksCustomListFragment by the branch number fixed at construction. Branch 0
 * passes an e3_2 to the fragment's list adapter together with the view lifecycle. Any other branch
 * turns a z_2 into visibility for the progress bar, retry group and recycler view.
 */
package app.bookslist

import android.view.View
import com.alrevik.ekitapyurdu.ui.main.books_custom_list.BooksCustomListFragment
import kotlin.jvm.internal.Lambda
import app.flow.e3_2
import app.flow.u0_2
import app.flow.v0_2
import app.flow.w0_2
import app.flow.z_2

class BooksCustomListObserver(private val branch: Int, private val it: BooksCustomListFragment) :
    Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                val bookEvent = p1 as e3_2?
                val it2 = it.listAdapter
                // With no adapter the event is dropped, not kept for later.
                if (it2 != null) {
                    val lifecycle = it.viewLifecycleOwner.lifecycle
                    it2.z(lifecycle, bookEvent!!)
                }
            }

            else -> {
                val state = p1 as z_2
                it.binding.apply {
                    progressBarBooksCustomList.visibility =
                        if (state.d.a is v0_2) View.VISIBLE else View.GONE
                    groupRetryBooksCustomList.visibility =
                        if (state.d.a is u0_2) View.VISIBLE else View.GONE
                    recyclerViewCustomListBooks.visibility =
                        if (state.d.a is w0_2) View.VISIBLE else View.GONE
                    // Runs for w0_2 and u0_2 but not v0_2, and before the adapter check, so it
                    // runs even when there is no adapter.
                    if (state.d.a is w0_2 || state.d.a is u0_2) it.updateContent()

                    // Returning here keeps the visibilities already set and skips only the
                    // empty-list check.
                    val adapter = it.listAdapter ?: return
                    val itemCount = adapter.c()

                    // Example: state.d.a is w0_2, state.c.a is true and the adapter reports 0
                    // items, so the recycler set visible above is hidden again.
                    if (state.d.a is w0_2 && state.c.a && itemCount < 1) {
                        recyclerViewCustomListBooks.visibility = View.GONE
                    }
                }
            }
        }
    }
}
