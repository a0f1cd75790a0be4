/*
 * Sort dialog callback: every variant casts the chosen value to Int and passes it to the
 * fragment's view model sortOrder.update, so a non-Int value throws ClassCastException.
 */
package app.publishers.ui

import com.alrevik.ekitapyurdu.ui.main.books_publishers.BooksPublisherFragment

class SortByDialogFunction(val variant: Int, val fragment: BooksPublisherFragment) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when(variant) {
            0 -> {
                value.apply {
                    fragment.viewModel.sortOrder.update(this as Int)
                }
            }
            else -> {
                value.apply {
                    fragment.viewModel.sortOrder.update(this as Int)
                }
            }

        }
    }
}
