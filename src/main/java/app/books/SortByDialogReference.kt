/*
 * Wraps a fragment as a one-argument callback that writes the Int it receives into the fragment
 * view model's page state.
 */
package app.books

import com.alrevik.ekitapyurdu.ui.main.books_authors.BooksAuthorFragment
import com.alrevik.ekitapyurdu.ui.main.viewmodel.BooksAuthorViewModel
import app.functional.Callback2
import kotlin.jvm.internal.FunctionReferenceImpl

class SortByDialogReference(fragment: BooksAuthorFragment) :
    FunctionReferenceImpl(1, fragment, BooksAuthorFragment::class.java, "sortByDialog", "sortByDialog(I)V", 0),
    (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val intValue = (p1 as Number).toInt()
        // receiver is the fragment given to the constructor.
        val target = this.receiver as BooksAuthorFragment
        target.viewModel.pageState.value = intValue
        return Unit
    }
}
